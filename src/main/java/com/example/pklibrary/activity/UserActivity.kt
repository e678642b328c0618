/*
 * Runs the user profile screen. It wires a listener to each row, fills the name, phone, avatar,
 * exam year, answer mode and a permission row from view-model LiveData, and keeps the mode label
 * in sync with the stored user info. The avatar flow goes through onActivityResult: a picked image
 * (request 160) or a camera photo (request 161, first rotated to match its EXIF orientation) goes
 * to startCrop. startCrop launches the crop intent under request 162. That result is uploaded
 * through uploadHeadImage. cropFile and UriHolder.pickedUri carry the crop target from startCrop
 * to the 162 branch, so startCrop must run before that result arrives.
 */
package com.example.pklibrary.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import app.binding.MineBinding
import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener5
import app.listeners.ActivityClickListener
import app.listeners.ActivityClickListener3
import app.listeners.ActivityClickListener4
import app.listeners.ActivityLiveDataObserver
import app.listeners.ButtonClickListener2
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners.DialogOrNavClickListener
import app.listeners.GenericClickListener
import app.listeners.MenuClickListener
import app.listeners.NavClickListener
import app.listeners.NavigationClickListener2
import app.listeners.NavigationObserver
import app.listeners.ObserveDispatcher
import app.listeners.QuestionDataObserver
import app.listeners.TypedObserver
import app.ui.DateUtils
import app.ui.ImageLoader
import app.ui.PreferenceStore
import app.ui.StatusBarHelper
import app.ui.UriHolder
import app.net.ApiClient
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.viewmodel.UserActivityViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class UserActivity : BaseActivity<MineBinding, UserActivityViewModel>() {
    // "2" means free mode, anything else pass mode
    @JvmField
    var mode: String? = null
    /**
     * Also read by the modeView observer; null shows as 100% and is stored as "100".
     */
    @JvmField
    var passRate: String? = null

    /**
     * Each row gets its own listener instance, built with this activity and an integer argument.
     */
    override fun initListener() {
        binding!!.mineRlPw.setOnClickListener(MenuClickListener(this, 4))

        binding!!.userLogout.setOnClickListener(ActionClickListener5(this, 5))

        binding!!.userHead.setOnClickListener(ClickDispatcher(this, 3))
        binding!!.mineRlName.setOnClickListener(DialogOrNavClickListener(this, 2))
        binding?.mineQuestion?.setOnClickListener(GenericClickListener(this, 6))
        binding!!.mineCollectQuestion.setOnClickListener(ActivityClickListener3(this, 5))
        binding!!.mineErrorQuestion.setOnClickListener(NavigationClickListener2(this, 2))
        binding!!.mineUserAgreement.setOnClickListener(NavClickListener(this, 4))
        binding!!.minePrivacyPolicy.setOnClickListener(ActivityClickListener(this, 6))
        binding!!.mineRlQk.setOnClickListener(ClickHandler(this, 2))
        binding!!.mineRlBindWx.setOnClickListener(ActionClickListener3(this, 6))
        binding!!.fmChangeMode.setOnClickListener(ActionClickListener2(this, 7))
        binding!!.fmCancel.setOnClickListener(ButtonClickListener2(this, 4))
        binding!!.mineRlQxgl.setOnClickListener(ActivityClickListener4(this, 4))
    }

    override fun createBinding(): MineBinding {
        return MineBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<UserActivityViewModel> {
        return UserActivityViewModel::class.java
    }

    /**
     * Observers for userInfoView, logoutStateView and modeView dismiss the loading indicator
     * before they touch the views.
     */
    override fun initModel() {
        getViewModel(this).userInfoView.observe(this, QuestionDataObserver({ bean: UserInfoBean ->
            dismissLoading()
            // A null nickname shows as empty text rather than "null".
            binding!!.userName.text = bean.ncName ?: ""
            binding!!.userTel.text = bean.mobile

            val noticeIcon = R.mipmap.mine_notice_icon
            val options = RequestOptions().placeholder(noticeIcon).error(noticeIcon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

            ImageLoader.loadUrlOrDefault(this@UserActivity, bean.loadImage, binding!!.userHead)
        }, 3))

        // Success closes the screen, and failure shows a toast and leaves the screen open.
        getViewModel(this).logoutStateView.observe(this, ActivityLiveDataObserver({ success: Boolean ->
            dismissLoading()
            if (success) {
                finish()
            } else {
                showToast("操作失败，请稍候再试")
            }
        }, 4))

        // A null message falls back to a fixed success text, so the toast always appears.
        getViewModel(this).yearAddedView.observe(this, TypedObserver({ success: String? ->
            showToast(success ?: "添加成功")
        }, 2))

        getViewModel(this).yearView.observe(this, ObserveDispatcher({ year: String? ->
            binding?.mineTvQk?.text = when {
                // For example, "-1" shows yearOptions[0], "2026" shows as is, and null clears the
                // label.
                year == "-1" -> yearOptions[0]
                year != null -> year
                else -> ""
            }
        }, 5))

        getViewModel(this).modeView.observe(this, NavigationObserver({ success ->
            dismissLoading()
            // The label comes from the mode and passRate fields, not from the emitted value. For
            // example, mode "1" and passRate "80" give the pass-mode label with 80%, and mode "2"
            // gives the free-mode label.
            binding!!.fmMode.text = if (mode == "2") "自由模式" else "通关模式(${passRate ?: 100}%)"
            showToast("修改成功")
            // Writing the new mode and rate back into the stored user info makes onResume show the
            // same label later.
            val userInfo = PreferenceStore.getUserInfo(this)
            userInfo?.ztms = mode ?: ""
            userInfo?.tgZql = passRate ?: "100"
            PreferenceStore.saveLogin(this, userInfo)
        }, 5))

        // The row shows only when roleList has entries and permissionFlag is 1; a null entity or
        // an empty list hides it.
        getViewModel(this).qxlbView.observe(this, TypedObserver({ entity: QxlbEntity? ->
            binding?.mineRlQxgl?.visibility =
                if (entity?.roleList?.isNotEmpty() == true && entity.permissionFlag == 1) View.VISIBLE else View.GONE
        }, 4))

    }

    companion object {
        /**
         * This mutable list lives in the companion, so a removal made in initData stays for every
         * later instance in the same process.
         */
        @JvmField var yearOptions = arrayListOf("仅仅了解", "2024", "2025", "2026", "2027", "2028", "2029", "2030", "2031", "2032")
        @JvmField var percentOptions = listOf("60", "70", "80", "90", "100")
        /**
         * Gives listener and observer code a static way to reach this activity's view model.
         */
        @JvmStatic
        fun getViewModel(activity: UserActivity): UserActivityViewModel = activity.viewModel
    }

    /**
     * PkApplication.nickname is parsed as a yyyy-MM-dd date. If that date is earlier than now, its
     * four-character year prefix is removed from yearOptions. For example, a past date starting
     * "2025" removes "2025". A future date sets the year label to the third entry instead. Because
     * the parsed date is midnight, today's date counts as past.
     */
    override fun initData() {
        setTitleText("个人信息")
        DateUtils.instance.also {
            val nickname = PkApplication.nickname
            if (nickname != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val curDate = Date(System.currentTimeMillis())
                val promDate = sdf.parse(nickname)
                if (promDate == null || promDate.before(curDate)) {
                    val yearPrefix = nickname.substring(0, 4)
                    try { yearOptions.remove(yearPrefix) } catch (e: Exception) { e.printStackTrace() }
                } else {
                    binding?.mineTvQk?.text = yearOptions[2]
                }
            }
        }

        StatusBarHelper.setStatusBarColor2(binding!!.root, Color.WHITE)

        // Seeds userInfo with the cached bean, or with an empty UserInfoBean when none is cached,
        // so it never stays unset.
        getViewModel(this).let { vm ->
            val user = vm.userInfoBean
            if (user == null) {
                System.out.println("获取个人信息失败")
                vm.userInfo.value = UserInfoBean()
            } else {
                vm.userInfo.value = user
            }

            // Request the exam year
            val model: BaseModel = vm.model
            // Builds a POST with an empty form body, tagged "getYear". The call is made inside
            // with(model) so that enqueueByString, declared in the model's scope, can be used on
            // the Call.
            val requestBuilder = Request.Builder()
            val formBuilder = FormBody.Builder()
            System.out.println("HttpUtil.Builder 初始化1次")
            requestBuilder.url("http://api.example/" + "api/doufa/pkUserYear/getYear")
            // If ApiClient.client has not been set, initData throws here and the permission load
            // below never runs.
            val client: OkHttpClient = ApiClient.client ?: throw Exception("the HttpClient is not init")
            requestBuilder.method("POST", formBuilder.build())
            with(model) { client.newCall(requestBuilder.build()).enqueueByString("getYear") }

            // A failure tagged "getQxlb" is handled in showError by hiding the permission row.
            vm.loadPermissions()
        }
    }

    /**
     * Holds the crop destination between startCrop and the request-162 result. It is null when
     * building the file failed.
     */
    var cropFile: File? = null
    /**
     * Picks a crop target named IMG_<yyyyMMdd_HHmmss>_CROP.jpg. On Android 11 and later, it
     * inserts a MediaStore row whose DATA points into the public Pictures folder and keeps the
     * returned Uri in UriHolder.pickedUri as the output. Earlier versions write to a file in the
     * app's external "capture" folder through a file Uri.
     */
    fun startCrop(inputUri: Uri) {
        var file: File? = null
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val cropFileName = "IMG_${timeStamp}_CROP.jpg"
            val captureDir = File(PkApplication.instance!!.getExternalFilesDir(null)!!.absoluteFile.toString() +
                    File.separator + "capture")
            if (!captureDir.exists()) captureDir.mkdirs()
            file = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                            File.separator + cropFileName
                    val pictureFile = File(picturesDir)
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DATA, pictureFile.absolutePath)
                        put(MediaStore.Images.Media.DISPLAY_NAME, cropFileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    UriHolder.pickedUri=contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    pictureFile
                }
                else -> {
                    File(captureDir.absolutePath + File.separator + cropFileName)
                }
            }
        } catch (e: Exception) {
            System.out.println("################################################")
            e.printStackTrace()
            System.out.println("################################################")
        }
        cropFile = file
        // The extras ask for a 1:1 crop scaled to 200x200 JPEG, written to EXTRA_OUTPUT and not
        // returned inline. The result comes back under request 162.
        val intent = Intent("com.android.camera.action.CROP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the crop app read access to the input Uri, which the FileProvider content Uri
            // from the camera branch needs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(inputUri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("scale", true)
        intent.putExtra("outputX", 200)
        intent.putExtra("outputY", 200)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriHolder.pickedUri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropFile?.let { Uri.fromFile(it) })
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        intent.putExtra("return-data", false)
        startActivityForResult(intent, 162)
    }

    override fun onResult(result: ActivityResult) {
        // A result code of 1234 from the registered launcher closes this screen.
        if (result.resultCode == 1234) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        System.out.println("asdaaaa --> requestCode = $requestCode , resultCode = $resultCode")
        // 0 is RESULT_CANCELED. A cancelled result skips every branch and also the super call
        // below.
        if (resultCode == 0) return

        when (requestCode) {
            160 -> {
                val pickedUri = data?.data
                startCrop(pickedUri!!)
            }
            // The camera photo is expected at temp_head_image.jpg in the app's external Pictures
            // folder, and it is handled only while external storage is mounted.
            161 -> {
                // 拍照后文件路径
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_head_image.jpg")
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    val picFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_head_image.jpg")
                    // 读取Exif判断是否需要旋转
                    val readPictureDegree = { path: String? ->
                        var degree = 0
                        if (path != null) {
                            try {
                                val exifInterface = ExifInterface(path)
                                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                                // Only the three pure rotations map to degrees; every other
                                // orientation, including flips, gives 0, and so does a failed EXIF
                                // read.
                                degree = when (orientation) {
                                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                                    else -> 0
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        degree
                    }
                    val degree = readPictureDegree(picFile.absolutePath)
                    // A rotated photo is decoded, turned by the EXIF angle, and saved to the media
                    // store with insertImage. The crop then starts from that new Uri. For example,
                    // ORIENTATION_ROTATE_90 gives a 90-degree matrix.
                    if (degree != 0) {
                        // 旋转图片
                        val bitmap = BitmapFactory.decodeFile(picFile.path)
                        val matrix = Matrix().apply { setRotate(degree.toFloat()) }
                        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                        val uri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, rotated, null, null))
                        startCrop(uri)
                    } else {
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The authority "$packageName.fileprovider" must match the
                            // FileProvider declared for this app, or getUriForFile throws.
                            FileProvider.getUriForFile(this@UserActivity, "$packageName.fileprovider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        startCrop(uri)
                    }
                } else {
                    showToast("没有SDCard!")
                }
            }
            162 -> {
                // 裁剪结果
                try {
                    System.out.println("asdaaaa --> 准备上传")
                    // Runs only when startCrop has set cropFile. showLoading is called before the
                    // upload begins.
                    if (cropFile != null) {
                        showLoading()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On Android 11 and later, the real crop output is the MediaStore row,
                            // so its DATA column is read back into a File. If the cursor has no
                            // row, cropFile becomes null before the upload call.
                            val uri = UriHolder.pickedUri
                            if (uri != null) {
                                var cropped: File? = null
                                val projection = arrayOf(MediaStore.Images.Media.DATA)
                                val cursor = contentResolver.query(uri, projection, null, null, null)!!
                                if (cursor.moveToFirst()) {
                                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                    val filePath = cursor.getString(columnIndex)
                                    cursor.close()
                                    cropped = File(filePath)
                                }
                                cropFile = cropped
                                showLoading()
                                getViewModel(this).uploadHeadImage(cropFile!!)
                            }
                        } else {
                            // Below Android 11, the crop was written straight to cropFile, so that
                            // file is uploaded.
                            getViewModel(this).uploadHeadImage(cropFile!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Base handling runs after the branches above, except for cancelled results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to EasyPermissions with this activity as the callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Refreshes the WeChat name and the mode label from the stored user info each time the screen
     * returns. The format matches the modeView observer: ztms "2" shows free mode, and anything
     * else shows pass mode with tgZql, or 100 when it is missing.
     */
    override fun onResume() {
        super.onResume()
        val user = PreferenceStore.getUserInfo(this)
        binding?.wxName?.text = user?.wechatNc ?: ""
        binding!!.fmMode.text = if (user?.ztms == "2") "自由模式" else "通关模式(${user?.tgZql ?: 100}%)"
    }

    /**
     * A failed "getQxlb" request only hides the permission row, without the base error display;
     * all other errors go to the base handler.
     */
    override fun showError(bean: BaseErrorBean) {
        if (bean.tag == "getQxlb") {
            binding?.mineRlQxgl?.visibility = View.GONE
        } else {
            super.showError(bean)
        }
    }
}
