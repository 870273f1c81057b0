/*
 * Previews a template from the AvatarModel passed in the arguments, showing its image with rounded
 * corners and its prompt. onViewCreated reads the argument before building the UI, so initUI and
 * the listeners see the model. Using the template shows an interstitial ad, and the model is then
 * sent from the ad manager's callback. Uploading checks storage permission, asks for it if needed,
 * and opens the gallery; the chosen file path is stored on the model before it is sent. Both paths
 * hand the model to the activity-scoped MainViewModel and dismiss.
 */
package com.priberio.aiavatar.view.dialog

import android.Manifest
import android.database.Cursor
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norribex.admodule.manager.CemAdManager
import com.priberio.aiavatar.R
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.databinding.PreviewFragmentAiBinding
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.view.viewmodel.MainViewModel
import com.priberio.mytools.customview.autoCleared
import com.priberio.mytools.tools.DimensUtil
import com.priberio.mytools.tools.PermissionUtil
import com.priberio.mytools.tools.setSingleClick
import com.priberio.mytools.tools.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class PreviewTemplateDialog : Hilt_PreviewTemplateDialog() {
    private var avatarModel: AvatarModel? = null
    private var binding: PreviewFragmentAiBinding by autoCleared()

    /**
     * Scoped to the host activity, so the model set here is visible to the activity and its other
     * fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PreviewFragmentAiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataBundle()
        initUI()
        initListener()
    }

    private fun getDataBundle() {
        // On API 33 and up, the typed getParcelable is used. Older versions cast the result,
        // giving null when the key is missing or holds another type.
        avatarModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable(CURRENT_ITEM, AvatarModel::class.java)
        else
            arguments?.getParcelable<Parcelable>(CURRENT_ITEM) as? AvatarModel
        FirebaseAnalytics.setParamsEvent("VIEW_PREVIEW")
    }

    private fun initUI() {
        // If no model was found, the image and prompt stay empty.
        avatarModel?.let {
            Glide.with(binding.root.context)
                .load(it.imageOri)
                .apply(RequestOptions().transform(RoundedCorners(DimensUtil.dpToPx(20))))
                .into(binding.imageView)
            binding.txtPrompt.text = it.prompt
        }
    }

    private fun initListener() {
        binding.imvClose.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_PREVIEW_CLOSE")
            dismiss()
        }
        binding.btnUploadImage.setSingleClick {
            activity?.let {
                // Without permission, only the request is launched, and requestPermission opens
                // the picker once it is granted. The analytics event is logged only on the path
                // where permission is already held.
                if (PermissionUtil.isHaveStoragePermission(it)) {
                    FirebaseAnalytics.setParamsEvent("CLICK_PREVIEW_UPLOAD_IMAGE")
                    openUploadImage()
                } else {
                    requestPermission.launch(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }
        binding.btnUseTemplate.setSingleClick {
            FirebaseAnalytics.setParamsEvent("CLICK_PREVIEW_USE_TEMPLATE")
            activity?.let {
                // The model is sent only from the callback handed to the ad manager.
                CemAdManager.getInstance(it).showInterstitialReloadCallback(
                    it,
                    "inter_preview",
                    {
                        avatarModel?.let { sendData(it) }
                    }
                )
            }
        }
    }

    /**
     * Passes the model to the shared view model, then closes the dialog.
     */
    private fun sendData(avatarModel: AvatarModel) {
        mainViewModel.setCurrentModel(avatarModel)
        dismiss()
    }

    /**
     * chọn ảnh từ thư viện
     */
    private val launchChoosePhoto =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data: Intent? = result.data
            val selectedImage: Uri? = data?.data
            // MediaStore's DATA column holds the file path of the picked image.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            // A cancelled pick gives no URI, and a failed query gives a null cursor. Both leave
            // the dialog open without a message.
            if (selectedImage != null) {
                val cursor: Cursor? = activity?.contentResolver
                    ?.query(selectedImage, filePathColumn, null, null, null)
                if (cursor != null) {
                    try {
                        cursor.moveToFirst()
                        val columnIndex: Int =
                            cursor.getColumnIndex(filePathColumn[0])
                        // The first row's DATA column is used as a file path. Any exception is
                        // printed and told to the user, and leaves the dialog open.
                        val picturePath: String = cursor.getString(columnIndex)
                        // Mutates this dialog's own model before it is passed on.
                        avatarModel?.imageLocal = picturePath
                        avatarModel?.let { sendData(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity?.let { it.toast(it.getString(R.string.image_can_not_be_used)) }
                    } finally {
                        cursor.close()
                    }
                }
            }
        }

    private fun openUploadImage() {
        val pickPhoto =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launchChoosePhoto.launch(pickPhoto)
    }


    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. A denied permission does nothing.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                openUploadImage()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the model when the fragment is destroyed.
        avatarModel = null
    }

    companion object {
        const val CURRENT_ITEM = "CURRENT_ITEM"
        @JvmStatic
        fun newInstance(avatarModel: AvatarModel) =
            PreviewTemplateDialog().apply {
                // Kept in the arguments bundle, which is restored with the fragment, so
                // getDataBundle can read it after recreation.
                arguments = bundleOf(CURRENT_ITEM to avatarModel)
            }
    }
}
