package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentManager
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Picks a photo for an avatar: from the camera or the album, then a square crop. The cropped image
 * comes back to the activity's onActivityResult under UCrop.REQUEST_CROP (UCrop.getOutput); the
 * activity passes its other results to onActivityResult here.
 */
class PhotoPicker(private val activity: Activity) {

    fun showChooseDialog(fm: FragmentManager) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                if (which == 0) {
                    activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
                } else {
                    activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM)
                }
            }
            .show()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_ALBUM -> data.data?.let { crop(it) }
            REQUEST_CAMERA -> (data.extras?.get("data") as? Bitmap)?.let { bitmap ->
                // Without an output uri the camera returns a small bitmap in the "data" extra.
                val file = File(activity.cacheDir, "photo_picker_camera.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                crop(Uri.fromFile(file))
            }
        }
    }

    private fun crop(source: Uri) {
        val destination = Uri.fromFile(File(activity.cacheDir, "photo_picker_crop_${System.currentTimeMillis()}.jpg"))
        UCrop.of(source, destination).withAspectRatio(1f, 1f).start(activity)
    }

    companion object {
        const val REQUEST_ALBUM = 3001
        const val REQUEST_CAMERA = 3002
    }
}
