package com.brimemex.focuscafe.widget.imgpreview

import android.app.Application
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * View model of the full-screen image preview; the page itself only shows one picture.
 */
class ImgPreviewViewModel(app: Application) : BaseViewModel(app)
