/*
 * Loads home content, style and engine lists, runs AI image generation, and tracks the user's
 * credit balance for the UI. Each loader collects a repository flow on the IO dispatcher and
 * re-emits its states into a private MutableStateFlow that the UI observes through a read-only
 * StateFlow. generationAiArt picks text-to-image or image-to-image by whether the model has a
 * local image, builds the request, and hands it to a private method that calls the repository and
 * publishes to _dataResponse. Credits live in DataSave.countCredits. Every change is followed by
 * getDataCredits, which posts the new total to countCredits.
 */
package com.priberio.aiavatar.view.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.DataSave
import com.priberio.aiavatar.data.api.Resource
import com.priberio.aiavatar.data.flow.MutableStateLiveData
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.DataResponse
import com.priberio.aiavatar.data.model.EnginesModel
import com.priberio.aiavatar.data.model.HomeResponse
import com.priberio.aiavatar.data.model.ImageRequest
import com.priberio.aiavatar.data.model.StyleModel
import com.priberio.aiavatar.data.model.TextPrompts
import com.priberio.aiavatar.data.model.TextRequest
import com.priberio.aiavatar.data.repository.MainRepository
import com.priberio.aiavatar.extensions.FirebaseAnalytics
import com.priberio.aiavatar.extensions.convertPicture
import com.priberio.aiavatar.extensions.createImageFromFile
import com.priberio.aiavatar.extensions.createPartFromString
import com.priberio.aiavatar.extensions.utils.getHeight
import com.priberio.aiavatar.extensions.utils.getWidth
import com.priberio.mytools.mytools.datalocal.DataLocal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainRepository: MainRepository,
) : BaseViewModel() {
    /**
     * Only getDataHome ever sets this, and only on Success. A failed load goes to _errorException
     * instead, so homeData stays at Loading when loading fails.
     */
    private val _homeData = MutableStateFlow<Resource<HomeResponse>>(Resource.Loading)
    val homeData: StateFlow<Resource<HomeResponse>> = _homeData

    /**
     * Holds a random pick of at most ten models taken from the home lists, and it receives the
     * Loading state of the home request.
     */
    private val _bannerListData = MutableStateFlow<Resource<List<AvatarModel>>>(Resource.Loading)
    val bannerListData: StateFlow<Resource<List<AvatarModel>>> = _bannerListData

    private val _styleListData = MutableStateFlow<Resource<List<StyleModel>>>(Resource.Loading)
    val styleListData: StateFlow<Resource<List<StyleModel>>> = _styleListData

    /**
     * Despite its list type, this only ever carries a Failure copied from the home request.
     */
    private val _errorException = MutableStateFlow<Resource<List<AvatarModel>>>(Resource.Loading)
    val errorException: StateFlow<Resource<List<AvatarModel>>> = _errorException

    /**
     * Written by setCurrentModel and read by observers; it is never cleared.
     */
    val currentModelTemplate: MutableStateLiveData<AvatarModel> = MutableStateLiveData()

    private val _modelEnginesListData =
        MutableStateFlow<Resource<List<EnginesModel>>>(Resource.Loading)
    val modelListData: StateFlow<Resource<List<EnginesModel>>> = _modelEnginesListData

    /**
     * Both generation paths publish here, so whichever request emits last decides what the UI
     * sees.
     */
    private val _dataResponse =
        MutableStateFlow<Resource<List<DataResponse>>>(Resource.Loading)
    val dataResponse: StateFlow<Resource<List<DataResponse>>> = _dataResponse

    /**
     * Mirrors DataSave.countCredits and is updated only through getDataCredits.
     */
    var countCredits: MutableStateLiveData<Int> = MutableStateLiveData()
    /**
     * Each call starts a new collection of the home flow, so calling it twice runs two collectors
     * that both write to the same flows.
     */
    fun getDataHome() {
        viewModelScope.launch(Dispatchers.IO) {
            mainRepository.getHomeData().collect {
                when (it) {
                    is Resource.Loading -> {
                        _bannerListData.emit(Resource.Loading)
                    }

                    is Resource.Failure -> {
                        _errorException.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode,
                                it.errorBody
                            )
                        )
                    }

                    is Resource.Success -> {
                        // With 5 trending, 4 new and 6 top models, the list holds 15 entries, is
                        // shuffled, and take(10) keeps 10. If there are fewer than 10 in total,
                        // all of them are kept.
                        val list: ArrayList<AvatarModel> = arrayListOf()
                        list.addAll(it.value.trending)
                        list.addAll(it.value.new)
                        list.addAll(it.value.top)
                        list.shuffle()
                        // The banner is published before homeData, so banner observers can update
                        // before the full home data arrives.
                        _bannerListData.emit(Resource.Success(list.take(10)))
                        _homeData.emit(Resource.Success(it.value))
                    }
                }
            }
        }
    }

    fun getDataListStyle() {
        viewModelScope.launch(Dispatchers.IO) {
            // The repository result is wrapped straight in Success, so this flow never shows
            // Loading again and never carries a Failure.
            _styleListData.emit(Resource.Success(mainRepository.getListStyle()))
        }
    }

    fun setCurrentModel(avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // postSuccess is called from the IO dispatcher, so the value reaches observers later,
            // on the main thread.
            currentModelTemplate.postSuccess(avatarModel)
        }
    }

    fun getDataListModel() {
        viewModelScope.launch(Dispatchers.IO) {
            mainRepository.getModelApi().collect {
                when (it) {
                    is Resource.Loading -> {
                        _modelEnginesListData.emit(Resource.Loading)
                    }

                    is Resource.Success -> {
                        // The engine list goes through convertPicture before it is published, so
                        // observers never see the raw repository value.
                        _modelEnginesListData.emit(Resource.Success(it.value.convertPicture()))
                    }

                    is Resource.Failure -> {
                        _modelEnginesListData.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode,
                                it.errorBody
                            )
                        )
                    }
                }
            }
        }
    }

    fun generationAiArt(avatarModel: AvatarModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted at once, so the UI shows progress while the request is still
            // being built.
            _dataResponse.emit(Resource.Loading)
            if (avatarModel.imageLocal == null) {
                // In the text path the prompt is sent alone with weight 1.0, and the negative text
                // goes in the separate negative_prompt field.
                val textPrompt: ArrayList<TextPrompts> = arrayListOf(
                    TextPrompts(avatarModel.prompt.toString(), 1.0f)
                )
                val textRequest = TextRequest(
                    text_prompts = textPrompt,
                    negative_prompt = avatarModel.negative.toString(),
                    height = getHeight(avatarModel.ratio, avatarModel.model),
                    width = getWidth(avatarModel.ratio, avatarModel.model),
                    samples = avatarModel.samples,
                    steps = avatarModel.step,
                    style_preset = avatarModel.stylePreset
                )
                getGenerationTextApi(
                    avatarModel.model,
                    textRequest
                )
            } else {
                // getBitmap runs here on the IO dispatcher. Its string result becomes init_image
                // and is later turned back into a file for upload.
                val stringBase64 = mainRepository.getBitmap(avatarModel)
                val textPrompt: ArrayList<TextPrompts> = arrayListOf(
                    TextPrompts(avatarModel.prompt.toString(), 1.0f)
                )
                // In the image path the negative text becomes a second prompt with weight -1.0.
                // For example, prompt "a cat" and negative "blur" give [("a cat", 1.0), ("blur",
                // -1.0)]. An empty or null negative leaves only the first prompt.
                if (!TextUtils.isEmpty(avatarModel.negative)) {
                    textPrompt.add(TextPrompts(avatarModel.negative.toString(), -1.0f))
                }
                // getGenerationImageApi launches its own IO coroutine, so this Main block only
                // builds the request and returns at once.
                withContext(Dispatchers.Main) {
                    val imageRequest = ImageRequest(
                        init_image_mode = "IMAGE_STRENGTH",
                        image_strength = 0.5f,
                        cfg_scale = 20,
                        samples = avatarModel.samples,
                        seed = 15,
                        text_prompts = textPrompt,
                        init_image = stringBase64,
                        steps = avatarModel.step,
                        style_preset = avatarModel.stylePreset
                    )
                    getGenerationImageApi(
                        avatarModel.model,
                        imageRequest
                    )
                }
            }
        }
    }

    private fun getGenerationTextApi(id: String, textRequest: TextRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // The analytics event is logged before the request starts, so it counts attempts
            // whether or not they succeed.
            FirebaseAnalytics.setParamsEvent("GEN_TEXT_TO_IMAGE")
            mainRepository.getGenerationTextApi(id, textRequest).collect {
                when (it) {
                    is Resource.Loading -> {
                        _dataResponse.emit(Resource.Loading)
                    }

                    is Resource.Failure -> {
                        _dataResponse.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode,
                                it.errorBody
                            )
                        )
                    }

                    is Resource.Success -> {
                        // The artifacts are renamed in place before the same list is published.
                        val list = it.value.artifacts
                        // spaced out so each image gets its own timestamp name
                        for (artifact in list) {
                            delay(100)
                            // Each name is the current epoch milliseconds followed by ".jpg".
                            artifact.nameImage = System.currentTimeMillis().toString() + ".jpg"
                        }
                        // With n artifacts, publishing waits at least (n + 1) × 100 ms; for
                        // example, 4 images add about 500 ms before Success is emitted.
                        delay(100)
                        _dataResponse.emit(Resource.Success(list))
                    }
                }
            }
        }
    }


    /**
     * Turns the ImageRequest into named multipart parts, because the repository's image endpoint
     * takes a map of RequestBody values.
     */
    private fun getGenerationImageApi(id: String, imageRequest: ImageRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            FirebaseAnalytics.setParamsEvent("GEN_IMAGE_TO_IMAGE")
            val data: HashMap<String, RequestBody> = HashMap()
            // The init_image string is written to a file through the repository, and the file body
            // becomes the upload part.
            data["init_image"] = mainRepository.getFileFromBitmap(imageRequest.init_image).createImageFromFile()
            data["init_image_mode"] = "IMAGE_STRENGTH".createPartFromString()
            data["cfg_scale"] = imageRequest.cfg_scale.toString().createPartFromString()
            data["samples"] = imageRequest.samples.toString().createPartFromString()
            data["seed"] = imageRequest.seed.toString().createPartFromString()
            data["steps"] = imageRequest.steps.toString().createPartFromString()
            data["style_preset"] = imageRequest.style_preset.createPartFromString()
            // count makes every prompt key unique in the map. Two prompts produce
            // text_prompts[0][text], text_prompts[0][weight], text_prompts[1][text] and
            // text_prompts[1][weight].
            var count = 0
            for (textPrompt in imageRequest.text_prompts) {
                data["text_prompts[$count][text]"] = textPrompt.text.createPartFromString()
                data["text_prompts[$count][weight]"] = textPrompt.weight.toString().createPartFromString()
                count++
            }
            // Loading is emitted again here because building the parts can take time after
            // generationAiArt's first Loading.
            _dataResponse.emit(Resource.Loading)
            mainRepository.getGenerationImageApi(id, data).collect {
                when (it) {
                    is Resource.Loading -> {
                        _dataResponse.emit(Resource.Loading)
                    }

                    is Resource.Failure -> {
                        _dataResponse.emit(
                            Resource.Failure(
                                it.isNetworkError,
                                it.errorMessage,
                                it.errorCode,
                                it.errorBody
                            )
                        )
                    }

                    is Resource.Success -> {
                        val list = it.value.artifacts
                        // spaced out so each image gets its own timestamp name
                        for (artifact in list) {
                            delay(100)
                            artifact.nameImage = System.currentTimeMillis().toString() + ".jpg"
                        }
                        delay(100)
                        _dataResponse.emit(Resource.Success(list))
                        // The cache directory is cleared only after a successful result is
                        // published. A Failure leaves any cached files in place.
                        mainRepository.deleteDirectoryCache()
                    }
                }
            }
        }
    }

    /**
     * Turns a purchased product id and quantity into credits, adds them to the stored balance,
     * then republishes it. An unrecognised id adds 0 but still posts the balance.
     */
    fun setCredits(productId: String, quantity: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            var credits = 0
            when (productId) {
                "com.aiavatr.artgenerator.aimaker.25credits" -> {
                    // For a VIP buying this pack twice: (250 + 200) × 2 = 900 credits.
                    val bonusVip = if (DataLocal.isVip) 200 else 0
                    credits += (250 + bonusVip) * quantity
                }

                "com.aiavatr.artgenerator.aimaker.3credits" -> {
                    val bonusVip = if (DataLocal.isVip) 10 else 0
                    credits += (30 + bonusVip) * quantity
                }

                "com.aiavatr.artgenerator.aimaker.10credits" -> {
                    val bonusVip = if (DataLocal.isVip) 50 else 0
                    // For a VIP buying one pack: (100 + 50) × 1 = 150; a non-VIP gets 100.
                    credits += (100 + bonusVip) * quantity
                }

                "com.aiavatr.artgenerator.aimaker.45credits" -> {
                    // The 200 bonus is added once, whatever the quantity. A non-VIP buying one
                    // pack while DataSave.firstPurchase is false gets 200 + 450 = 650.
                    if (!DataSave.firstPurchase) {
                        credits += 200
                    }
                    val bonusVip = if (DataLocal.isVip) 500 else 0
                    credits += (450 + bonusVip) * quantity
                    DataLocal.firstPurchase = true
                }
            }
            // The balance is written before getDataCredits reads it, so the posted value already
            // includes this purchase.
            DataSave.countCredits = DataSave.countCredits + credits
            getDataCredits()
        }
    }

    /**
     * Runs on the caller's thread. The stored balance changes at once, and the LiveData update
     * follows asynchronously.
     */
    fun plusCredits(countCredits: Int) {
        DataSave.countCredits = DataSave.countCredits + countCredits
        getDataCredits()
    }

    /**
     * The balance is not clamped here, so callers must check that enough credits exist before
     * calling.
     */
    fun minusCredits(countCredits: Int) {
        DataSave.countCredits = DataSave.countCredits - countCredits
        getDataCredits()
    }

    /**
     * Reads the stored balance when the coroutine runs, so if changes come quickly together,
     * observers may only see the latest total.
     */
    fun getDataCredits() {
        viewModelScope.launch(Dispatchers.IO) {
            countCredits.postSuccess(DataSave.countCredits)
        }
    }

    /**
     * Carries a requested screen name to observers. A null value is posted as it is.
     */
    var navigationId: MutableStateLiveData<String?> = MutableStateLiveData()
    fun setNavigation(screenName : String?) {
        viewModelScope.launch(Dispatchers.IO) {
            navigationId.postSuccess(screenName)
        }
    }

    /**
     * The repository call is awaited first, and credits are added only when it reports success.
     * Only the weekly id (60) and the yearly id (300) grant credits; any other id grants nothing.
     */
    fun bonusCreditsSuccessSub(productId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = mainRepository.getBonusCoins(productId)
            if(success) {
                when(productId) {
                    "com.aiavatr.artgenerator.aimaker.weekly" -> plusCredits(60)
                    "com.aiavatr.artgenerator.aimaker.yearly" -> plusCredits(3000)
                }
            }
        }
    }
}
