// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (the camera device can't
// run under Robolectric): binds use cases to a lifecycle owner; while the owner is started, the
// placeholder camera hands every bound use case a frame each PlaceholderCamera.FRAME_INTERVAL_MS on
// the main looper (at most PlaceholderCamera.MAX_FRAMES_PER_BINDING per binding).
package androidx.camera.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.PlaceholderCamera
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bindings = ArrayList<Binding>()

    /** Must be called on the main thread, as in CameraX. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        // The placeholder camera sees the same picture through either lens.
        val binding = Binding(lifecycleOwner, useCases.toList())
        bindings.add(binding)
        lifecycleOwner.lifecycle.addObserver(binding)
    }

    fun unbindAll() {
        bindings.forEach { it.detach() }
        bindings.clear()
    }

    private inner class Binding(
        private val owner: LifecycleOwner,
        private val useCases: List<UseCase>
    ) : LifecycleEventObserver, Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var frames = 0

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> start()
                Lifecycle.Event.ON_STOP -> stop()
                Lifecycle.Event.ON_DESTROY -> {
                    detach()
                    bindings.remove(this)
                }
                else -> Unit
            }
        }

        /** One frame of the placeholder picture to each use case, then the next one is scheduled. */
        override fun run() {
            if (frames >= PlaceholderCamera.MAX_FRAMES_PER_BINDING) return
            frames++
            val frame = PlaceholderCamera.currentPicture()
            useCases.forEach { it.onFrame(frame) }
            handler.postDelayed(this, PlaceholderCamera.FRAME_INTERVAL_MS)
        }

        fun detach() {
            owner.lifecycle.removeObserver(this)
            stop()
        }

        private fun start() {
            useCases.forEach { it.bound = true }
            handler.removeCallbacks(this)
            handler.post(this)
        }

        private fun stop() {
            handler.removeCallbacks(this)
            useCases.forEach { it.bound = false }
        }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture { completer ->
                completer.set(instance)
                "ProcessCameraProvider"
            }
    }
}
