package com.brimemex.focuscafe.widget.filepreview

import android.app.Application
import com.brimemex.focuscafe.base.BaseViewModel

/** View model of the file preview screen, which keeps no state of its own. */
class FilePreviewViewModel(app: Application) : BaseViewModel(app)
