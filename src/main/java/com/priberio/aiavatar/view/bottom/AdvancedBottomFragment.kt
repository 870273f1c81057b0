/*
 * A bottom sheet for editing the advanced settings of one AvatarModel, which is read from the
 * fragment arguments into currentModel. Each control writes straight into that model: the picked
 * gallery image path, the negative text, the step count, and the ratio or model chosen in two
 * child sheets, which also recompute the shown width and height. Picking an image checks storage
 * permission first, then opens the gallery and resolves the returned Uri to a file path through
 * MediaStore. When the sheet is dismissed, the final negative text is copied in and the model is
 * passed to callbackModel.
 */
package com.priberio.aiavatar.view.bottom

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.priberio.aiavatar.R
import com.priberio.aiavatar.base.BaseBottomSheetFragment
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.AdvancedFragmentBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.utils.checkValidStep
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidth
import com.priberio.aiavatar.view.dialog.DialogExplain
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.tools.PermissionUtil
import com.priberio.mytools.tools.gone
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.toast
import com.priberio.mytools.tools.visible
import kotlin.random.Random
import kotlin.random.nextInt

class AdvancedBottomFragment : BaseBottomSheetFragment() {

  /**
   * Non-null only from onCreateView until onDestroyView. Reading binding outside that span throws,
   * so every use must run while the view exists.
   */
  private var _binding: AdvancedFragmentBinding? = null
  private val binding get() = _binding!!
  /**
   * Invoked only from onDismiss, and only when currentModel is non-null.
   */
  var callbackModel: ((AvatarModel) -> Unit)? = null
  /**
   * Null when no model was passed. Then initUI fills nothing, the ratio and model sheets never
   * open, and dismissing sends no callback.
   */
  private var currentModel: AvatarModel? = null

  private val mainViewModel by activityViewModels<MainViewModel>()

  /**
   * Registered as a field initializer because result launchers must be registered before the
   * fragment is created.
   */
  private val launchChoosePhoto =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      result?.let {
        // If the picker returns no Intent or no Uri, for example after a cancel, nothing changes.
        val data = result.data
        var queryCursor: Cursor? = null
        val uri = data?.data
        uri?.let {
          // Resolve the picked image to its file path
          val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
          // A detached fragment has no activity, so the cursor stays null and the result is
          // dropped.
          activity?.let { fragmentActivity ->
            queryCursor = fragmentActivity.contentResolver?.query(uri, filePathColumn, null, null, null)
          }

          queryCursor?.let { cursor ->
            try {
              // The path is read from the first row only. Any failure in the lookup is caught,
              // printed and told to the user, which leaves imageLocal and the shown image unchanged.
              cursor.moveToFirst()

              val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
              val picturePath: String = cursor.getString(columnIndex)
              // The model keeps the file path rather than the Uri. Deleting the image later resets
              // it to null.
              currentModel?.imageLocal = picturePath

              Glide.with(binding.root.context).load(picturePath)
                .apply(RequestOptions().transform(RoundedCorners(10)))
                .into(binding.imvLocal)
              binding.addImage.gone()
              binding.upLoadImage.visible()
            } catch (e: Exception) {
              e.printStackTrace()
              activity?.let { it.toast(it.getString(R.string.image_can_not_be_used)) }
            } finally {
              cursor.close()
            }
          }
        }
      }
    }

  /**
   * The per-permission result map is ignored. The permission is checked again instead, so a denial
   * closes the dialog silently without opening the picker.
   */
  private val requestPermission =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
      if (PermissionUtil.isHaveStoragePermission(requireContext())) {
        openUploadImage()
      }
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // onDestroyView nulls the binding, so a new view is normally inflated for each view lifecycle.
    if (_binding == null)
      _binding = AdvancedFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run first, since initUI, the listeners and the observer all read currentModel.
    getDataBundle()
    initUI()
    initListener()
    initObserver()
  }

  private fun getDataBundle() {
    currentModel = arguments?.let { bundle ->
      when {
        // From API 33 the typed getParcelable is used. Older versions use the untyped call with a
        // safe cast, so a value of another type gives null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
          bundle.getParcelable(
            CURRENT_ITEM,
            AvatarModel::class.java
          )
        }
        else -> {
          bundle.getParcelable<Parcelable>(CURRENT_ITEM) as? AvatarModel
        }
      }
    }
    FirebaseAnalytics.setParamsEvent("VIEW_ADVANCED_SETTINGS")
  }

  private fun initUI() {
    currentModel?.let { model ->
      binding.addImage.visibility =
        if (model.imageLocal == null) View.VISIBLE else View.GONE
      binding.upLoadImage.visibility =
        if (model.imageLocal == null) View.GONE else View.VISIBLE

      Glide.with(binding.root.context).load(model.imageLocal)
        .apply(RequestOptions().transform(RoundedCorners(10)))
        .into(binding.imvLocal)

      // Width and height come from both ratio and model, so they are recomputed after either
      // changes in the child sheets.
      binding.txtWidthNumber.text = getWidth(model.ratio, model.model).toString()
      binding.txtHeightNumber.text = getHeight(model.ratio, model.model).toString()

      // This shows the raw model value first. The observer replaces it with the matching display
      // name once the model list arrives.
      binding.txtChooseModel.text = model.model

      binding.txtStepsNumber.setText(model.step.toString())

      // An empty or null negative leaves the field with its layout default.
      if (!TextUtils.isEmpty(model.negative)) {
        binding.txtNegativeContent.setText(model.negative)
      }

      if (!TextUtils.isEmpty(model.model)) {
        binding.txtChooseModel.text = model.model
      }
      // Added after the field is filled, so the initial setText does not write back. Each change
      // then copies the whole text into the model.
      binding.txtNegativeContent.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          currentModel?.negative = binding.txtNegativeContent.text.toString()
        }

        override fun afterTextChanged(s: Editable?) {}
      })

      binding.txtStepsNumber.checkValidStep {
        // Because until excludes 25, an empty field gives a step from 20 to 24.
        if (TextUtils.isEmpty(it)) {
          // Empty input falls back to a random step count
          currentModel?.step = Random.nextInt(20 until 25)
        } else {
          // Text that is no number, such as a lone "-", leaves the step as it was.
          it.toIntOrNull()?.let { step -> currentModel?.step = step }
        }
        FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_EDIT_STEPS")
      }
    }
  }

  private fun initListener() {
    binding.imvShowAdvanced.setSingleClick {
      // The selected flag acts as the toggle state. The advanced group follows it, and the event
      // name is read back from the new visibility.
      binding.imvShowAdvanced.isSelected = !binding.imvShowAdvanced.isSelected
      binding.ctrlAdvanced.visibility =
        if (binding.imvShowAdvanced.isSelected) View.VISIBLE else View.GONE
      FirebaseAnalytics.setParamsEvent(if (binding.ctrlAdvanced.visibility == View.VISIBLE) "CLICK_ADVANCED_SHOW" else "CLICK_ADVANCED_HIDE")
    }

    // All three views start the same upload flow.
    arrayOf<View>(
      binding.txtChange,
      binding.imvRight,
      binding.addImage
    ).forEach { view ->
      view.setSingleClick {
        FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_UPLOAD_IMAGE")
        activity?.let {
          if (PermissionUtil.isHaveStoragePermission(it)) {
            openUploadImage()
          } else {
            // The result goes to requestPermission, which opens the picker only if the check now
            // passes.
            requestPermission.launch(
              arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
              )
            )
          }
        }
      }
    }

    // Tapping either number opens the ratio sheet.
    arrayOf(
      binding.txtWidthNumber,
      binding.txtHeightNumber
    ).forEach {
      it.setSingleClick {
        FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_RATIO")
        showRatioBottom()
      }
    }

    binding.ctrlChooseModel.setSingleClick {
      FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_CHOOSE_MODEL")
      showModelFragment()
    }

    // Only the path and the visibility change. The old image stays loaded in imvLocal but is
    // hidden with its group.
    binding.imvDeleteImage.setSingleClick {
      FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_DELETE_IMAGE")
      currentModel?.imageLocal = null
      binding.addImage.visible()
      binding.upLoadImage.gone()
    }

    binding.txtSteps.setSingleClick {
      FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_STEPS")
      activity?.let { fragmentActivity ->
        DialogExplain.showPopupWindow(fragmentActivity, binding.txtSteps, R.string.explain_steps, false)
      }
    }

    binding.txtPrompt.setSingleClick {
      FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_STRENGTH")
      activity?.let { fragmentActivity ->
        DialogExplain.showPopupWindow(fragmentActivity, binding.txtPrompt, R.string.explain_strength, true)
      }
    }
  }

  private fun initObserver() {
    // Tied to the view, whose binding it fills: it ends when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Only Success emissions are handled. The stored model id is mapped to its display name.
        // If no item matches, the text is set to null and shows empty. Nothing is done while the
        // model is empty.
        mainViewModel.modelListData.collect {
          when (it) {
            is Resource.Success -> {
              if (!TextUtils.isEmpty(currentModel?.model)) {
                binding.txtChooseModel.text =
                  it.value.firstOrNull { item -> item.id == currentModel?.model }?.name
              }
            }
            else -> {}
          }
        }
      }
    }
  }

  /**
   * The child sheet's callback stores the chosen titleSize as the ratio and refreshes both sizes.
   */
  private fun showRatioBottom() {
    currentModel?.let { model ->
      showBottomSheetDialogFragment(
        AspectRatioBottomFragment.newInstance(
          model
        ) {
          FirebaseAnalytics.setParamsEvent(
            "CLICK_RATIO_SELECTED",
            bundleOf("CLICK_RATIO_SELECTED_RATIO" to it.titleSize))
          model.ratio = it.titleSize

          binding.txtWidthNumber.text = getWidth(model.ratio, model.model).toString()
          binding.txtHeightNumber.text = getHeight(model.ratio, model.model).toString()
        })
    }
  }

  private fun showModelFragment() {
    currentModel?.let { model ->
      showBottomSheetDialogFragment(
        ModelBottomFragment.newInstance(
          model
        ) {
          FirebaseAnalytics.setParamsEvent(
            "CLICK_MODEL_SELECTED",
            bundleOf("CLICK_MODEL_SELECTED_ID" to it.name))
          // The label shows the name while model.model keeps the id, matching how the observer
          // maps ids to names.
          binding.txtChooseModel.text = it.name
          model.model = it.id
          binding.txtWidthNumber.text = getWidth(model.ratio, model.model).toString()
          binding.txtHeightNumber.text = getHeight(model.ratio, model.model).toString()
        })
    }
  }

  private fun openUploadImage() {
    // Opens the external images collection. The chosen item returns through launchChoosePhoto.
    val pickPhoto = Intent(
      Intent.ACTION_PICK,
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
    launchChoosePhoto.launch(pickPhoto)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view reference. Later binding reads throw until a new view is created.
    _binding = null
  }

  /**
   * This reads binding, so it relies on the view still existing when the dialog is dismissed. The
   * negative text is copied again so the callback receives the final field contents. The event is
   * logged only when that text is non-empty.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    currentModel?.let { model ->
      model.negative = binding.txtNegativeContent.text.toString()
      if (!model.negative.equals("")) {
        FirebaseAnalytics.setParamsEvent("CLICK_ADVANCED_EDIT_NEGATIVE")
      }
      callbackModel?.invoke(model)
    }
  }

  companion object {
    @JvmStatic
    fun newInstance(
      avatarModel: AvatarModel?,
      callbackModel: ((model: AvatarModel) -> Unit)? = null
    ) =
      AdvancedBottomFragment().apply {
        // The model may be null here, which leaves currentModel null. The callback is kept only in
        // the field, not in the saved arguments, so it is not restored if the fragment is
        // recreated.
        arguments = bundleOf(CURRENT_ITEM to avatarModel)
        this.callbackModel = callbackModel
      }
    /**
     * The same key is used to write the arguments in newInstance and to read them in
     * getDataBundle.
     */
    const val CURRENT_ITEM = "CURRENT_ITEM"
  }
}
