package app.base

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import callback.ErrorCallback
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseErrorBean

/**
 * ViewModel base: owns one model from createModel() and receives its results as ErrorCallback.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), ErrorCallback {

    abstract fun createModel(): BaseModel

    /**
     * Created once, in the constructor (createModel() must not read subclass fields). BaseModel
     * reports on OkHttp's thread, so its callback hands each result to the main looper before
     * calling this view model's onSuccess / onError: subclasses may set LiveData.value there.
     */
    @JvmField
    val model: BaseModel = createModel().also {
        // Set once here; replacing model.callback elsewhere would skip the main-thread hand-off.
        it.callback = object : ErrorCallback {
            override fun onSuccess(tag: String?, data: Any?) = onMain { this@BaseViewModel.onSuccess(tag, data) }

            override fun onError(tag: String?, code: String?, message: String?) =
                onMain { this@BaseViewModel.onError(tag, code, message) }
        }
    }

    @JvmField
    val errorLiveData = MutableLiveData<BaseErrorBean>()

    /**
     * By default a success is ignored.
     */
    override fun onSuccess(tag: String?, data: Any?) {
    }

    override fun onError(tag: String?, code: String?, message: String?) {
        // postValue works from any thread, but if several errors arrive before the main thread
        // runs, only the last one is delivered.
        errorLiveData.postValue(BaseErrorBean(tag, code, message))
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once and keeps its order; from other threads it is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
