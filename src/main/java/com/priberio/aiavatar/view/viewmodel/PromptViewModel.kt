/*
 * Holds the screen state for saved prompt history and offers a fixed set of example prompts.
 * Writes and deletes are sent to DatabaseRepository on the IO dispatcher and report nothing back.
 * Reads happen only after getHistoryPrompt is called: it collects the repository's flow and copies
 * each Loading, Success or Failure into one shared StateFlow that the UI observes.
 * listPromptInspiration is separate from the database and rebuilds the same static list each time
 * it is read.
 */
package com.priberio.aiavatar.view.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.HistoryPrompt
import com.priberio.aiavatar.data.repository.DatabaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PromptViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val databaseRepository: DatabaseRepository
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state until getHistoryPrompt is called and the
     * repository emits its first value.
     */
    private val _listHistoryPrompt = MutableStateFlow<Resource<List<HistoryPrompt>>>(Resource.Loading)
    /**
     * Read-only view of the backing flow, so only this class can emit into it.
     */
    val listHistoryPrompt: StateFlow<Resource<List<HistoryPrompt>>> = _listHistoryPrompt

    /**
     * Fire-and-forget: the coroutine runs on IO and neither success nor failure is reported to the
     * caller. The duplicate check matches only the prompt text, so two HistoryPrompt objects with
     * the same text count as one.
     */
    fun insertHistoryPrompt(prompt: HistoryPrompt) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only store prompts that are not already in the history
            if (!databaseRepository.isExistsPrompt(prompt.prompt)) {
                databaseRepository.insertHistoryPrompt(prompt)
            }
        }
    }

    /**
     * Each call launches a new collector that keeps running until viewModelScope is cancelled.
     * Calling it twice leaves two collectors writing into the same StateFlow, so it is meant to be
     * called once per screen.
     */
    fun getHistoryPrompt() {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.getHistoryPrompt()
                .collect {
                    // Every Resource case is mapped, so the observed state always follows the
                    // repository's latest emission.
                    when (it) {
                        is Resource.Loading -> {
                            _listHistoryPrompt.emit(Resource.Loading)
                        }

                        is Resource.Success -> {
                            // Wraps the value in a new Success so it has the list type the
                            // StateFlow declares.
                            _listHistoryPrompt.emit(Resource.Success(it.value))
                        }

                        is Resource.Failure -> {
                            // Failure is forwarded unchanged, keeping whatever error details the
                            // repository put in it.
                            _listHistoryPrompt.emit(it)
                        }
                    }
                }
        }
    }

    /**
     * Like insertHistoryPrompt, this runs on IO and reports no result. The caller gets no value
     * back, so any change the UI shows must come through listHistoryPrompt.
     */
    fun deleteHistoryPrompt(historyPrompt: HistoryPrompt) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.deleteHistoryPrompt(historyPrompt)
        }
    }

    /**
     * This is a computed getter, not a stored field. Each read builds a new mutable list of thirty
     * strings, so a caller can change its copy without affecting later reads. The list is rebuilt
     * on every access.
     */
    val listPromptInspiration: MutableList<String> get() {
        val listPrompt = mutableListOf<String>()
        // The order of the add calls sets the index of each suggestion in the returned list.
        listPrompt.apply {
            add("Masterpiece, watercolor: A passionate dance between two elongated miniature ebony black tinkerbells (similar to Elodie Guipaud and Celina Ralph) on a branch of an oak tree, dew droplets, illuminated by a single glowing firefly. Fairytale-like atmosphere. Soft, tender. Bokeh. In the style of Josephine Wall and Takashi Murakami and Boris Vallejo.")
            add("new mech in a futuristic style and wearinf and metal shining hat in his heat like an cowboy style but its an metal one ")
            add("Roaring Lion head, majestic lion, midshot, cel-shading style, centered image, ultra detailed illustration of gold, (tetradic colors), inkpunk, ink lines, strong outlines, art nouveau, bold traces, unframed, high contrast, cel-shaded, vector, 32k resolution, best quality ")
            add("ultra detailed asian toddler wearing a beautiful yukata playing with a sparkler, focus on face, at night, detailed garden as background, night lights, magical, whimsical, dreamy, breathtaking, emotionally evocative, fantastical, imaginative, visually rich, atmospheric, nostalgic beautifully detailed illustration, anime, manga, vector, best quality, 32k resolution, cherry trees")
            add("Goku holding lightsaber in samurai art style on top of shenron")
            add("vector art, flat design, ultra high details, Sculpture, marble , hades, god of dead, Greek mythology , flames on head, overhead light, slender, whole body, standing , handsome face, very light")
            add("Flat earth on a sea turtle’s back, sea turtle is crawling out of the ocean onto a tropical beach")
            add("Make me goku in phase 4 in colour gold ")
            add("Female djinn walking in desert with one black serval moon close in the sky")
            // The bracketed part is plain text inside the string. Nothing here replaces it before
            // the prompt is returned.
            add("abstract explosion of [color blue], 3d effect, three dimensional animation, black background, ultra high resolution")
            add("Egyptian  Antique vintage Rare copper background")
            add("A Forest Made of Gold Relics and Metals Hyper detailed Parts and scenes everything in stunning details ultra-detailed cinematic look Gold forest beautiful dreaming imaginary scene fireflies flying and glowing A cute chibi Creature playing that golden forest with fireflies")
            add("Cyberpunk version of a samurai, white lion head, day time, full body portrait")
            add("Happiness on the face of a puppy in winter ")
            add("A regal ebony beauty, with a mischievous smile, similar to both Kendall Jenner and Halle Berry, riding a tiger, its fur glowing in the moonlight. Mystical sparkling lights, terrifying atmosphere. Steampunk.")
            add("Earth inside a water drop, vibrant colours, volumetric light Cybernetic robot beautiful young.")
            add("Make an image for the health workers day abstract art, vibrant colors")
            add("Imagine a 1000 meter deep mine pit")
            add("A midnight sky filled with stars, a full moon, and a glowing white circle in the center.")
            add("Anubis version of the Iron Man armor, full body portrait, day time")
            add("A film script like a shattered mirror")
            add("An angel descending from heaven")
            add("new mech futuristic mecha out of mind mech a design is purity and colourfull with few camaleon colour  colou chaning mecha as a girgit")
            add("The universe ,star and other beautiful pictures")
            add("The little prince, sitting on star")
            add("Chinese New Year paintings, the old God who is worshipped during the New Year.")
            add("Imagine a tortoise that runs a race belongs to Achilles")
            add("the room very was dark, a boy and a girl got sceared by something like ghost, the boy is setting in a corner of the room.")
            add("Stevie nicks riding a unicorn “sparkle farts”")
            add("a roblox figure that is a shark that has a crown and a very pretty face")
        }
        return listPrompt
    }


}
