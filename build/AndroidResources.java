/*
 * Links an app's resources and those of its AAR dependencies into one resource package with aapt
 * 1, and produces R classes and a Robolectric config so tests can run from a plain Maven build.
 * main runs the numbered steps in a fixed order, and each step consumes what an earlier one wrote:
 * unpacked AAR dirs, the framework extension apk, the copied res tree, public.xml, and finally the
 * linked R.txt. All steps share the static opt map, the verbose flag and the work directory, which
 * main sets before anything else. The unpacking and extension steps reuse earlier output only when
 * a stamp string built from input path, size and modification time matches.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The Android part of a plain-Maven build (no Gradle, no Android SDK), for Robolectric tests.
 * Run by exec-maven-plugin in generate-sources as:  java build/AndroidResources.java key=value ...
 * Needs Debian's aapt (1, Android 10) and android-framework-res; JDK 17.
 *
 *  1. unpacks every AAR Maven resolved (lists written by dependency:build-classpath, POM order), rewrites
 *     the few aapt2-only constructs in their res/ so that aapt 1 accepts them, and extracts classes.jar and
 *     libs/*.jar into target/classes (test-scope AARs into target/test-classes): that is how AAR classes
 *     get onto the compile and test class path, since Maven puts no .aar on a class path;
 *  2. builds a small "android" extension package (fwx.apk) declaring the public framework attrs, colors,
 *     dimens, ... added after API 29 (names and ids read from android-all's android.R), so that aapt 1,
 *     which only has the API-29 framework-res.apk, links library resources using e.g. android:lStar;
 *  3. copies the app's res/ (res/navigation becomes res/xml plus an alias, same rewrites as for AARs) and
 *     pins the app's resource ids to the committed R.java with a generated public.xml (also pinning one
 *     resource of every other type, so that type 0x01 stays empty when attr is not 0x01, see writePublicXml);
 *  4. links everything with aapt 1 into target/android/resources.ap_ (+ R.txt with the final ids);
 *  5. checks the committed R.java against the linked table (styleable arrays/indices included) and warns
 *     about app resources that R.java lacks;
 *  6. writes one R class per library package (names from the AAR's R.txt, values from the final table)
 *     and compiles them into target/classes;
 *  7. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 * Steps 1 and 2 are skipped when their inputs did not change (stamp files).
 */
public class AndroidResources {
    /**
     * Filled once from the command line at the start of main and read through path() and
     * getOrDefault; if a key is given twice, the last value wins.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Root under which every generated artifact lives (aar/, fwx/, app-res/, pinned/, gen/, rgen/,
     * R.txt, resources.ap_); it must be set before any step runs because all of them resolve
     * against it.
     */
    static Path work;
    static boolean verbose;

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Splits at the first '=', so "aapt=/usr/bin/aapt" gives key "aapt" and value
        // "/usr/bin/aapt", and a value may itself contain '='; an argument with no '=' makes
        // substring(0, -1) throw.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        work = path("work");
        Files.createDirectories(work);
        Path classes = path("classes"), testClasses = path("testClasses");

        // ---- 1. AARs ------------------------------------------------------------------------------
        List<Path> compileAars = readList(path("aarsCompile"));
        // aarsAll holds both compile and test AARs; any AAR that is not also listed in aarsCompile
        // is treated as test-scope below.
        List<Path> allAars = readList(path("aarsAll"));
        Set<Path> compileSet = new HashSet<>(compileAars);
        List<Lib> libs = new ArrayList<>();
        for (Path aar : allAars) {
            Lib lib = new Lib();
            lib.aar = aar;
            lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            lib.dir = work.resolve("aar").resolve(lib.name);
            lib.test = !compileSet.contains(aar);
            // Unpacking must come first because extractClasses reads classes.jar and libs/ from
            // lib.dir.
            unpackAar(lib);
            extractClasses(lib, lib.test ? testClasses : classes);
            libs.add(lib);
        }

        lap("AARs unpacked, classes extracted");
        // ---- 2. framework extension --------------------------------------------------------------
        Path fwx = frameworkExtension(path("androidAll"), path("frameworkRes"));

        lap("framework extension");
        // ---- 3. public.xml from the committed R.java ----------------------------------------------
        Path manifest = path("manifest"), res = path("res");
        String appPackage = manifestPackage(manifest);
        Path committedR = opt.containsKey("appR") ? path("appR") : null;
        // Scanned from the original res/, not the copy, so navigation graphs keep the type
        // "navigation" even though the copy moves their files to xml/.
        Map<String, String> appNames = scanAppResourceNames(res);   // "type/mangled_name" -> real name
        Path pinned = null;
        RFile committed = null;
        // The copy must exist before writePublicXml, whose resDirs list starts with it.
        Path appResCopy = Files.isDirectory(res) ? copyAppRes(res) : null;
        if (committedR != null && Files.exists(committedR)) {
            committed = RFile.parseJava(committedR);
            List<Path> resDirs = new ArrayList<>();
            if (appResCopy != null) resDirs.add(appResCopy);
            // Test-scope AARs are left out here, just as they are left out of the aapt command
            // below, so their names never pin an id.
            for (Lib lib : libs) if (!lib.test && Files.isDirectory(lib.dir.resolve("res"))) resDirs.add(lib.dir.resolve("res"));
            pinned = writePublicXml(committed, appNames, resDirs);
        }

        lap("public.xml");
        // ---- 4. aapt ----------------------------------------------------------------------------------
        Path gen = work.resolve("gen");
        // gen only receives aapt's -J output; it is recreated empty on every run, so no file from
        // an earlier run survives.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        // --auto-add-overlay lets every later -S directory add resources that the first one lacks,
        // and --non-constant-id makes aapt's Java ids non-final; the ids that are actually used
        // come from R.txt.
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f",
                "--no-crunch", "--auto-add-overlay", "--non-constant-id", "-M", manifest.toString()));
        // The pinned directory comes first, so public.xml sits in the base resource set that the
        // app and library overlays are merged onto.
        if (pinned != null) { cmd.add("-S"); cmd.add(pinned.toString()); }   // base: holds only public.xml
        if (appResCopy != null) { cmd.add("-S"); cmd.add(appResCopy.toString()); }
        for (Lib lib : libs) {   // POM order: dependents before dependencies, so the first wins on clashes
            Path r = lib.dir.resolve("res");
            // hasFiles drops res directories that hold only empty subdirectories, which would
            // otherwise be passed to aapt with nothing in them.
            if (!lib.test && Files.isDirectory(r) && hasFiles(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        }
        Path assets = opt.containsKey("assets") ? path("assets") : null;
        if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The extension apk is listed before the API-29 framework-res.apk, so lookups for post-29
        // android: names can fall through to it.
        cmd.addAll(List.of("-I", fwx.toString(), "-I", path("frameworkRes").toString(),
                "-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        run(cmd, "aapt");
        RFile linked = RFile.parseTxt(work.resolve("R.txt"));
        lap("aapt");

        // ---- 5. committed R.java must match the linked ids ----------------------------------------
        if (committed != null) checkCommittedR(committed, linked, appNames, committedR);

        // ---- 6. library R classes ---------------------------------------------------------------------
        writeAndCompileLibraryR(libs, linked, appPackage, classes, testClasses, appNames);

        lap("library R classes");
        // ---- 7. Robolectric's test_config.properties ------------------------------------------------------
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // Robolectric reads these three keys; both paths are written absolute, so the tests do not
        // depend on their working directory.
        String text = "# written by build/AndroidResources.java\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.writeString(props, text);
        log("android resources: " + libs.size() + " AARs, " + linked.size() + " symbols, "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    // ============================================================================================
    static class Lib { Path aar, dir; String name; boolean test; }

    /**
     * A missing key fails at once with the argument name; a relative value stays relative and
     * resolves against the process's working directory.
     */
    static Path path(String key) {
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return Paths.get(v);
    }

    static void log(String s) { System.out.println("[android] " + s); }

    /**
     * Initialized when the class loads, so the first lap also counts argument parsing.
     */
    static long lastLap = System.currentTimeMillis();
    static void lap(String what) {
        long now = System.currentTimeMillis();
        if (verbose) log(what + ": " + (now - lastLap) + " ms");
        lastLap = now;
    }

    /**
     * Keeps only entries ending in .aar, so on Unix "a.jar:b.aar" yields [b.aar]; a blank file
     * yields an empty list instead of one empty path.
     */
    static List<Path> readList(Path f) throws IOException {
        String s = Files.readString(f).trim();
        List<Path> out = new ArrayList<>();
        if (s.isEmpty()) return out;
        for (String p : s.split(File.pathSeparator)) if (p.endsWith(".aar")) out.add(Paths.get(p));
        return out;
    }

    /**
     * Any change of location, size or modification time gives a new string and forces the stamped
     * step to rerun.
     */
    static String stampOf(Path f) throws IOException {
        return f.toAbsolutePath() + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis();
    }

    static boolean upToDate(Path stamp, String value) throws IOException {
        return Files.exists(stamp) && Files.readString(stamp).equals(value);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Reverse lexical order visits children before their parents, e.g. x/a/b.txt before x/a before
     * x, so every directory is already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ---- AAR unpacking and aapt2 -> aapt1 rewrites --------------------------------------------------
    static void unpackAar(Lib lib) throws IOException {
        // The stamp lives inside lib.dir and is written last, so a directory whose unpacking was
        // interrupted has no stamp and is redone on the next run.
        Path stamp = lib.dir.resolve(".stamp");
        String sv = stampOf(lib.aar);
        if (upToDate(stamp, sv)) return;
        deleteTree(lib.dir);
        Files.createDirectories(lib.dir);
        try (ZipFile z = new ZipFile(lib.aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                // Directory entries are skipped because createDirectories builds parents on
                // demand; entries whose names contain ".." are not written.
                if (e.isDirectory() || e.getName().contains("..")) continue;
                Path out = lib.dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, out); }
            }
        }
        Path res = lib.dir.resolve("res");
        // The rewrite runs before the stamp is written, so a stamped directory always holds the
        // already-rewritten res/.
        if (Files.isDirectory(res)) rewriteRes(res, lib.name);
        Files.writeString(stamp, sv);
    }

    /**
     * Lazy and DOTALL: group 1 is the macro name and group 2 its body, which may span lines; the
     * leading \s* makes removal take the indentation too.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both the self-closing <id name="x"/> and the empty-element form <id name="x"></id>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr( [^>]*?)? format=\"[^\"]*\"([^>]*?name=\"android:[^\"]+\"[^>]*)/>|"
                    + "<attr( [^>]*?name=\"android:[^\"]+\"[^>]*?) format=\"[^\"]*\"([^>]*)/>");
    /**
     * Only values ending in % or %p match: "30%" and "-12.5%p" are rewritten, while "16dp" never
     * matches and stays a plain dimen.
     */
    static final Pattern FRACTION_DIMEN =
            Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>");

    /**
     * The only rewrites aapt 1 (Android 10) needs for current AndroidX/Material AARs (aapt2 output):
     *  - <macro> (aapt2 only): inline every @macro/x reference, drop the definitions;
     *  - <id name="x"/> (aapt2 only) becomes <item type="id" name="x"/>;
     *  - a format on a framework attr inside declare-styleable (constraintlayout 2.2) is dropped;
     *  - <dimen>30%</dimen> becomes <item type="dimen" format="fraction">30%</item>;
     *  - in layouts etc. "@id/x" becomes "@+id/x" (aapt 1 wants forward references to create the id).
     */
    static void rewriteRes(Path res, String libName) throws IOException {
        // All XML is read before anything is rewritten, because a macro may be defined in one file
        // and used in another.
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // One table for the whole res tree; a later definition of the same name overwrites an
        // earlier one.
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new HashMap<>();
        for (Path p : xmls) {
            String s = Files.readString(p, StandardCharsets.UTF_8);
            text.put(p, s);
            if (s.contains("<macro ")) {
                Matcher m = MACRO_DEF.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path p : xmls) {
            String s = text.get(p), o = s;
            // True for values and qualified variants such as values-v21; the id, format and
            // fraction rewrites apply only there.
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            // Definitions are removed before expansion, so the expanded text never contains the
            // <macro> tags themselves.
            if (s.contains("<macro ")) s = MACRO_DEF.matcher(s).replaceAll("");
            if (s.contains("@macro/")) s = expandMacros(s, macros, 0);
            if (values) {
                if (s.contains("<id ")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
                if (s.contains("name=\"android:")) s = stripAndroidAttrFormat(s);
                if (s.contains("%")) s = FRACTION_DIMEN.matcher(s)
                        .replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            } else if (s.contains("\"@id/")) {
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written, which keeps the modification times of untouched
            // files.
            if (!s.equals(o)) Files.writeString(p, s, StandardCharsets.UTF_8);
        }
    }

    static String expandMacros(String s, Map<String, String> macros, int depth) {
        if (depth > 10) throw new IllegalStateException("macro loop");
        Matcher m = MACRO_REF.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
            // quoteReplacement keeps any '$' or '\' in a macro body from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(expandMacros(v, macros, depth + 1)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Looks only at self-closing <attr .../> tags: <attr name="android:textSize"
     * format="dimension"/> becomes <attr name="android:textSize"/>, while <attr name="foo"
     * format="color"/> is left as it is.
     */
    static String stripAndroidAttrFormat(String s) {
        Matcher m = Pattern.compile("<attr\\b[^>]*/>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Extracts classes.jar and libs/*.jar of an AAR into a class-path directory. */
    static void extractClasses(Lib lib, Path dest) throws IOException {
        // The marker is stored inside the destination tree, so cleaning target/classes also forces
        // re-extraction.
        Path marker = dest.resolve("META-INF/aar").resolve(lib.name + ".extracted");
        String sv = stampOf(lib.aar);
        if (upToDate(marker, sv)) return;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
        Path libsDir = lib.dir.resolve("libs");
        // classes.jar is added first and the libs jars in sorted order, so when names clash the
        // last jar in that order provides the file.
        if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        for (Path jar : jars) {
            try (ZipFile z = new ZipFile(jar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory() || n.contains("..") || n.endsWith("module-info.class")
                            || n.equals("META-INF/MANIFEST.MF")) continue;
                    Path out = dest.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        // Service registration files are appended rather than replaced, so
                        // providers from several jars stay listed; every other entry overwrites.
                        if (n.startsWith("META-INF/services/") && Files.exists(out)) {
                            Files.write(out, in.readAllBytes(), StandardOpenOption.APPEND);   // merge
                        } else {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, sv);
    }

    // ---- framework extension -------------------------------------------------------------------------
    /** Public framework resources of android-all (API 35) that API-29 framework-res.apk lacks. */
    static Path frameworkExtension(Path androidAll, Path frameworkRes) throws Exception {
        Path dir = work.resolve("fwx");
        Path apk = dir.resolve("fwx.apk");
        // Either input changing invalidates the extension apk.
        String sv = stampOf(androidAll) + "\n" + stampOf(frameworkRes);
        Path stamp = dir.resolve(".stamp");
        if (Files.exists(apk) && upToDate(stamp, sv)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // public names of the old framework
        Set<String> old = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        // Matches aapt dump lines that carry the public flag: group 1 is the hex id, group 2 the
        // type and group 3 the name.
        Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]+) android:(\\w+)/(\\S+): flags=0x40000000");
        for (String line : runOutput(List.of(opt.getOrDefault("aapt", "aapt"), "dump", "resources",
                frameworkRes.toString()))) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            old.add(m.group(2) + "/" + m.group(3));
            // The type id is bits 16 to 23 of the resource id; for example, 0x0104000a gives
            // (0x0104000a >> 16) & 0xff = 0x04.
            typeIds.put(m.group(2), (Integer.parseInt(m.group(1), 16) >> 16) & 0xff);
        }
        StringBuilder xml = new StringBuilder("<resources>\n");
        int n = 0;
        // A null parent loader means android.R comes only from android-all, not from this JVM's
        // class path; initialize=false avoids running static initializers.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "integer", "bool", "string", "drawable", "id")) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                for (java.lang.reflect.Field f : c.getFields()) {
                    // Skips non-int fields and every name that the old framework already exports
                    // publicly, leaving only the newer resources.
                    if (f.getType() != int.class || old.contains(type + "/" + f.getName())) continue;
                    String name = f.getName();
                    int id = f.getInt(null);
                    // skip "staged" ids of flagged APIs (e.g. 0x01b7xxxx): not in the type's normal range
                    if (((id >> 16) & 0xff) != typeIds.getOrDefault(type, -1)) continue;
                    switch (type) {
                        // only lStar needs its real format among the attrs AndroidX uses; the rest stay untyped
                        case "attr": xml.append(name.equals("lStar") ? "<attr name=\"lStar\" format=\"float\"/>"
                                : "<attr name=\"" + name + "\"/>"); break;
                        case "color": xml.append("<color name=\"" + name + "\">#00000000</color>"); break;
                        case "dimen": xml.append("<dimen name=\"" + name + "\">0dp</dimen>"); break;
                        case "integer": xml.append("<integer name=\"" + name + "\">0</integer>"); break;
                        case "bool": xml.append("<bool name=\"" + name + "\">false</bool>"); break;
                        case "string": xml.append("<string name=\"" + name + "\"></string>"); break;
                        case "drawable": xml.append("<drawable name=\"" + name + "\">#00000000</drawable>"); break;
                        case "id": xml.append("<item type=\"id\" name=\"" + name + "\"/>"); break;
                    }
                    // Each value is followed by a <public> entry at the id android.R holds, so
                    // library references link to that id.
                    xml.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    n++;
                }
            }
        }
        xml.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), xml);
        // package "android" makes these entries resolve as android:name references when the apk is
        // passed with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x asks aapt for extending, non-application ids, which matches the framework-style ids
        // pinned in values.xml.
        run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M",
                dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-F", apk.toString()), "aapt (framework extension)");
        Files.writeString(stamp, sv);
        if (verbose) log("framework extension: " + n + " resources newer than API 29");
        return apk;
    }

    /**
     * aapt 1 reads the app's res/ from a copy: res/navigation (a directory type aapt 1 does not know) moves
     * to res/xml, and an alias <item type="navigation" name="g">@xml/g</item> keeps R.navigation.g and
     * "@navigation/g" working (Resources.getXml follows the reference); the aapt2-only constructs get the
     * same rewrites as in the AARs.
     */
    static Path copyAppRes(Path res) throws IOException {
        // The copy is rebuilt on every run; it has no stamp.
        Path out = work.resolve("app-res");
        deleteTree(out);
        // A TreeSet sorts the graph names and merges the same graph found under several qualifiers
        // into a single alias.
        Set<String> graphs = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = res.relativize(f);
            String dir = rel.getName(0).toString();
            // For example, res/navigation-w600dp/main.xml is copied to xml-w600dp/main.xml and
            // adds graph "main".
            if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                graphs.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                rel = Paths.get("xml" + dir.substring("navigation".length())).resolve(rel.subpath(1, rel.getNameCount()));
            }
            Path dest = out.resolve(rel);
            Files.createDirectories(dest.getParent());
            Files.copy(f, dest);
        }
        if (!graphs.isEmpty()) {
            StringBuilder sb = new StringBuilder("<resources>\n");
            for (String g : graphs) sb.append("  <item type=\"navigation\" name=\"").append(g).append("\">@xml/").append(g).append("</item>\n");
            Files.createDirectories(out.resolve("values"));
            Files.writeString(out.resolve("values/navigation-aliases.xml"), sb.append("</resources>\n"));
        }
        rewriteRes(out, "app");
        return out;
    }

    // ---- app resource names / public.xml -----------------------------------------------------------------
    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the file, wherever it appears; a manifest without one
        // aborts the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Turns resource names into R field names: "Theme.App" becomes "Theme_App".
     */
    static String mangle(String n) { return n.replace('.', '_').replace(':', '_'); }

    /**
     * Group 1 is the tag (lowercase letters and '-') and group 2 the name of any start tag that
     * has a name attribute.
     */
    static final Pattern VALUE_TAG = Pattern.compile("<([a-z-]+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
    static final Pattern TYPE_ATTR = Pattern.compile("type=\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    /** type/mangled_name -> real name, for every resource the app's own res/ defines. */
    static Map<String, String> scanAppResourceNames(Path res) throws IOException {
        Map<String, String> out = new TreeMap<>();
        if (!Files.isDirectory(res)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // The qualifier is cut off at the first '-': "drawable-hdpi" gives "drawable" and
            // "values-v21" gives "values".
            String dirType = f.getParent().getFileName().toString().split("-")[0];
            String fname = f.getFileName().toString();
            // Non-XML files are not read; they contribute only the name taken from the file name.
            String s = fname.endsWith(".xml") ? Files.readString(f, StandardCharsets.UTF_8) : "";
            if (dirType.equals("values")) {
                Matcher m = VALUE_TAG.matcher(s);
                while (m.find()) {
                    String tag = m.group(1), type;
                    switch (tag) {
                        case "string-array": case "integer-array": case "array": type = "array"; break;
                        case "declare-styleable": type = "styleable"; break;
                        case "public": case "enum": case "flag": case "skip":
                        case "eat-comment": type = null; break;
                        case "item": {
                            Matcher t = TYPE_ATTR.matcher(m.group());
                            // Only an <item> that has a type attribute defines a resource.
                            type = t.find() ? t.group(1) : null;   // an <item> inside a <style> has no type
                            break;
                        }
                        case "attr":   // a bare <attr name="x"/> refers to an attr defined elsewhere
                            // An <attr> counts as a definition when it has a format or children.
                            type = (m.group().contains("format=") || !m.group().endsWith("/>")) ? "attr" : null;
                            break;
                        default: type = tag;
                    }
                    // Names in the android: namespace belong to the framework and are never
                    // recorded; the key uses the mangled name and the value keeps the real one.
                    if (type != null && !m.group(2).startsWith("android:")) out.put(type + "/" + mangle(m.group(2)), m.group(2));
                }
            } else {
                // Strips .9.png as a whole, then any other last extension: "bg.9.png" gives "bg"
                // and "icon.webp" gives "icon".
                String name = fname.replaceAll("\\.9\\.png$", "").replaceAll("\\.[^.]+$", "");
                out.put(dirType + "/" + mangle(name), name);
            }
            // @+id references create ids in any XML file, values included.
            Matcher m = NEW_ID.matcher(s);
            while (m.find()) out.put("id/" + mangle(m.group(1)), m.group(1));
        }
        return out;
    }

    /**
     * public.xml pinning every id of the committed R.java. aapt 1 aborts ("First type is not attr!") when
     * type 0x01 holds anything but attr, and fills unpinned types into the lowest free type ids; so when
     * the committed R has attr elsewhere (aapt2 puts it at 0x04), every other type that will exist
     * (from the app's res and the AARs' R.txt) is pinned too, through one of its resources, at a free
     * type id above 0x01, which then stays empty. Unpinned entries fill the gaps left in each type.
     */
    static Path writePublicXml(RFile committed, Map<String, String> appNames, List<Path> resDirs) throws IOException {
        Path dir = work.resolve("pinned");
        Files.createDirectories(dir.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<!-- generated from the committed R.java by build/AndroidResources.java: pins the app's ids -->\n<resources>\n");
        List<String> stale = new ArrayList<>();
        Map<String, Integer> typeIds = new TreeMap<>();
        // a name that a library defines links too, so it is pinned at its R.java id as well
        Map<String, String> libraryNames = new HashMap<>();
        // Names from the copied app res and from compile AARs; the lookup below prefers appNames
        // and uses these only as a fallback.
        for (Path r : resDirs) libraryNames.putAll(scanAppResourceNames(r));
        for (RFile.Sym s : committed.syms.values()) {
            if (s.type.equals("styleable")) continue;
            // The committed value gives the type id: 0x7f040012 yields 0x04.
            int tid = (int) ((Long.decode(s.value) >> 16) & 0xff);
            Integer prev = typeIds.put(s.type, tid);
            // A type whose R.java ids span two type ids cannot be pinned in one place, so the
            // build stops.
            if (prev != null && prev != tid) throw new IllegalStateException("R.java: type " + s.type + " has ids in 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(tid));
            // R.java carries mangled names, and public.xml needs the real one, e.g. Theme_App
            // becomes Theme.App.
            String real = appNames.getOrDefault(s.type + "/" + s.name, libraryNames.get(s.type + "/" + s.name));
            if (real == null) { stale.add(s.type + "/" + s.name); continue; }
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", s.type, real, s.value));
            // Declaring the id here makes it exist even if no layout creates it with @+id.
            if (s.type.equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", real));
        }
        // an R.java entry that no job uses needs no resource: it stays unpinned and unchecked
        if (!stale.isEmpty() && verbose) log("R.java entries with no resource in res/: " + stale);
        Integer attrType = typeIds.get("attr");
        // When attr already sits at 0x01, aapt's own ordering keeps 0x01 for attr and nothing more
        // is pinned.
        if (attrType != null && attrType != 1) {
            // every other type present gets pinned (one representative resource at entry 0)
            Map<String, String> representative = new TreeMap<>();
            for (Path r : resDirs) {
                Map<String, String> names = scanAppResourceNames(r);
                // For each type, the representative is the alphabetically first key of the first
                // directory in resDirs that has that type.
                for (String k : names.keySet()) representative.putIfAbsent(k.substring(0, k.indexOf('/')), names.get(k));
            }
            Set<Integer> used = new HashSet<>(typeIds.values());
            // Gaps are filled from 0x02 upward: with used {4, 8, 16}, the types color, dimen and
            // drawable (taken alphabetically) get 2, 3 and 5.
            int next = 2;
            for (Map.Entry<String, String> e : representative.entrySet()) {
                if (typeIds.containsKey(e.getKey()) || e.getKey().equals("attr") || e.getKey().equals("styleable")) continue;
                while (used.contains(next)) next++;
                used.add(next);
                typeIds.put(e.getKey(), next);
                // The representative is pinned at entry 0 of its new type, e.g. id 0x7f020000 for
                // type 2.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), e.getValue(), next));
            }
            if (verbose) log("type ids: " + typeIds);
        }
        sb.append("</resources>\n");
        Path f = dir.resolve("values/public.xml");
        Files.writeString(f, sb);
        return dir;
    }

    static void checkCommittedR(RFile committed, RFile linked, Map<String, String> appNames, Path rPath) {
        List<String> bad = new ArrayList<>();
        for (RFile.Sym s : committed.syms.values()) {
            RFile.Sym l = linked.syms.get(s.key());
            // Checks only symbols the app defines, plus styleable entries named after an app
            // styleable and '_': with styleable/MyView defined, MyView_color is checked.
            // substring(10) removes "styleable/".
            if (!appNames.containsKey(s.key()) && appNames.keySet().stream().noneMatch(
                    k -> s.type.equals("styleable") && k.startsWith("styleable/") && s.name.startsWith(k.substring(10) + "_")))
                continue;   // not defined by the app: no job uses it
            // Spaces and letter case are ignored, so "0x7F010001, 0x7f010002" equals
            // "0x7f010001,0x7f010002"; styleable indices compare as decimal strings.
            if (l == null) bad.add(s.key() + " is not in the linked table");
            else if (!l.value.replace(" ", "").equalsIgnoreCase(s.value.replace(" ", "")))
                bad.add(s.key() + " = " + s.value + " in R.java but " + l.value + " when linked");
        }
        List<String> missing = new ArrayList<>();
        // App resources that were linked but are absent from R.java only produce a warning; they
        // get whatever ids aapt assigned.
        for (String k : appNames.keySet()) {
            if (!committed.syms.containsKey(k) && linked.syms.containsKey(k))
                missing.add(k + " (linked as " + linked.syms.get(k).value + ")");
        }
        if (!missing.isEmpty())
            log("WARNING: app resources not in " + rPath + " (add them with these ids to keep them stable): " + missing);
        // A mismatch fails the build, listing every disagreeing key at once.
        if (!bad.isEmpty())
            throw new IllegalStateException("committed " + rPath + " disagrees with the linked resources:\n  "
                    + String.join("\n  ", bad));
    }

    // ---- library R classes -----------------------------------------------------------------------------
    static void writeAndCompileLibraryR(List<Lib> libs, RFile linked, String appPackage, Path classes, Path testClasses,
            Map<String, String> appNames) throws IOException {
        Path rgen = work.resolve("rgen");
        // package -> symbols (several AARs may share a package)
        Map<String, Map<String, RFile.Sym>> byPkg = new TreeMap<>();
        Map<String, Boolean> pkgIsTest = new HashMap<>();
        List<String> missing = new ArrayList<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // AARs with no R.txt, or an empty one, get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(lib.dir.resolve("AndroidManifest.xml"));
            // An AAR sharing the app's package is skipped, so its R never duplicates the app's own
            // R class.
            if (pkg.equals(appPackage)) continue;
            Map<String, RFile.Sym> syms = byPkg.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            // A package is compiled into test classes only if every AAR declaring it is
            // test-scope.
            pkgIsTest.merge(pkg, lib.test, (a, b) -> a && b);
            for (RFile.Sym s : RFile.parseTxt(rtxt).syms.values()) {
                RFile.Sym l = linked.syms.get(s.key());
                if (l == null) { missing.add(pkg + ":" + s.key()); continue; }
                // Keeps the library's list of names but stores the linked Sym, so every field
                // carries the final id.
                syms.put(s.key(), l);
            }
        }
        if (!missing.isEmpty() && verbose) log("library symbols absent from the linked table (left out): " + missing);
        // extraRPackages=a.b,c.d: R classes holding the app's own resources under other packages, as a
        // source-less "library module" would have (e.g. code that imports com.vendor.widgets.R)
        for (String pkg : opt.getOrDefault("extraRPackages", "").split(",")) {
            if (pkg.isBlank()) continue;
            Map<String, RFile.Sym> syms = byPkg.computeIfAbsent(pkg.trim(), k -> new LinkedHashMap<>());
            pkgIsTest.put(pkg.trim(), false);
            for (RFile.Sym l : linked.syms.values()) {
                boolean own = appNames.containsKey(l.key());
                if (!own && l.type.equals("styleable"))
                    own = appNames.keySet().stream().anyMatch(k -> k.startsWith("styleable/") && l.name.startsWith(k.substring(10) + "_"));
                if (own) syms.put(l.key(), l);
            }
        }
        StringBuilder all = new StringBuilder();
        Map<Boolean, List<Path>> sources = new HashMap<>();
        for (Map.Entry<String, Map<String, RFile.Sym>> e : byPkg.entrySet()) {
            String src = RFile.toJava(e.getKey(), e.getValue().values());
            Path f = rgen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            // Writes only when the content changed, keeping the file's timestamp otherwise.
            if (!Files.exists(f) || !Files.readString(f).equals(src)) Files.writeString(f, src);
            sources.computeIfAbsent(pkgIsTest.get(e.getKey()), k -> new ArrayList<>()).add(f);
            // The stamp hashes all generated sources together, so a change to any R class
            // recompiles both the compile and the test group.
            all.append(src.hashCode()).append(',');
        }
        for (Map.Entry<Boolean, List<Path>> e : sources.entrySet()) {
            Path dest = e.getKey() ? testClasses : classes;
            Path stamp = dest.resolve("META-INF/aar/R.stamp");
            String sv = Integer.toHexString(all.toString().hashCode());
            if (upToDate(stamp, sv)) continue;
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
                Files.createDirectories(dest);
                // Class files target Java 8, annotation processing is off, and only the listed
                // sources are compiled into dest.
                List<String> o = List.of("-nowarn", "-proc:none", "-implicit:none", "--release", "8", "-d", dest.toString());
                boolean ok = javac.getTask(null, fm, null, o, null, fm.getJavaFileObjectsFromPaths(e.getValue())).call();
                if (!ok) throw new IllegalStateException("javac failed on library R classes");
            }
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, sv);
        }
    }

    // ---- R symbol tables ---------------------------------------------------------------------------------
    static class RFile {
        /**
         * value holds "0x7f..." for a scalar id, comma-separated ids for an int[] and a decimal
         * index for a styleable int.
         */
        static class Sym {
            String type, name, value; boolean array;
            String key() { return type + "/" + name; }
        }
        /**
         * Keys are type/name; parsing the same key again replaces the value but keeps the key's
         * original position.
         */
        Map<String, Sym> syms = new LinkedHashMap<>();
        int size() { return syms.size(); }

        /** aapt's --output-text-symbols / an AAR's R.txt: "int type name 0x7f..." or "int[] styleable name { ... }". */
        static RFile parseTxt(Path f) throws IOException {
            RFile r = new RFile();
            for (String line : Files.readAllLines(f)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] p = line.split(" ", 4);
                Sym s = new Sym();
                s.array = p[0].equals("int[]");
                s.type = p[1]; s.name = p[2]; s.value = p.length > 3 ? p[3].trim() : "";
                if (s.array) s.value = s.value.replaceAll("[{}]", "").trim();
                r.syms.put(s.key(), s);
            }
            return r;
        }

        /** The committed R.java (fields "public static int x = 0x7f...;" in nested classes). */
        static RFile parseJava(Path f) throws IOException {
            RFile r = new RFile();
            // Comments are removed first, so commented-out fields are not parsed.
            String src = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
            // Each class header sets the current type, so every field below it takes that nested
            // class's name as its type.
            Matcher m = Pattern.compile("class\\s+(\\w+)\\s*\\{|public\\s+static\\s+(?:final\\s+)?(int(?:\\[\\])?)\\s+(\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);").matcher(src);
            String type = null;
            while (m.find()) {
                if (m.group(1) != null) { type = m.group(1); continue; }
                Sym s = new Sym();
                s.type = type; s.name = m.group(3); s.array = m.group(2).endsWith("]");
                String v = m.group(4).trim();
                // Each array element is normalized to 0x%08x and joined with ", ", matching the
                // form that R.txt values are compared in.
                if (s.array) v = Arrays.stream(v.replaceAll("[{}]", "").split(",")).map(String::trim)
                        .filter(x -> !x.isEmpty()).map(AndroidResources::hex).collect(Collectors.joining(", "));
                else v = s.type.equals("styleable") ? String.valueOf(Long.decode(v)) : hex(v);
                s.value = v;
                r.syms.put(s.key(), s);
            }
            return r;
        }

        /**
         * Nested classes follow TreeMap order by type; fields keep their insertion order and are
         * non-final.
         */
        static String toJava(String pkg, Collection<Sym> syms) {
            Map<String, List<Sym>> byType = new TreeMap<>();
            for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
            StringBuilder sb = new StringBuilder("/* generated by build/AndroidResources.java from the AAR's R.txt and the linked ids */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, List<Sym>> e : byType.entrySet()) {
                sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
                        .append(e.getKey()).append("() {}\n");
                for (Sym s : e.getValue()) {
                    if (s.array) sb.append("    public static int[] ").append(s.name).append(" = { ").append(s.value).append(" };\n");
                    else sb.append("    public static int ").append(s.name).append(" = ").append(s.value).append(";\n");
                }
                sb.append("  }\n");
            }
            return sb.append("}\n").toString();
        }
    }

    /**
     * Long.decode accepts decimal, 0x hex and leading-zero octal; "0x7F01" gives "0x00007f01".
     */
    static String hex(String v) { return String.format("0x%08x", Long.decode(v.trim())); }

    // ---- processes ----------------------------------------------------------------------------------------
    static void run(List<String> cmd, String what) throws IOException, InterruptedException {
        List<String> out = new ArrayList<>();
        int rc = exec(cmd, out);
        // aapt's libandroidfw warns for every lookup that falls through to the extension package: noise
        List<String> shown = out.stream().filter(l -> !l.startsWith("ResourceType W")).collect(Collectors.toList());
        // Output is printed only on failure or when verbose is set.
        if (rc != 0 || verbose) shown.forEach(System.out::println);
        if (rc != 0) throw new IllegalStateException(what + " failed (exit " + rc + ")"
                + (verbose ? ": " + String.join(" ", cmd) : "; verbose=true shows the command line"));
    }

    static List<String> runOutput(List<String> cmd) throws IOException, InterruptedException {
        List<String> out = new ArrayList<>();
        int rc = exec(cmd, out);
        // On failure the message contains the full command line.
        if (rc != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
        return out;
    }

    static int exec(List<String> cmd, List<String> out) throws IOException, InterruptedException {
        // stderr is merged into stdout, and the stream is read to its end before waitFor, so the
        // child process cannot stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String l;
            while ((l = r.readLine()) != null) out.add(l);
        }
        return p.waitFor();
    }
}
