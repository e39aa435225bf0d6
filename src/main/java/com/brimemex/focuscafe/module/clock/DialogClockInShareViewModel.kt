package com.brimemex.focuscafe.module.clock

import android.app.Application
import com.brimemex.focuscafe.base.BaseDialogViewModel

/** The clock-in poster's dialog; the poster's content is the ClockinShareResult it is shown with. */
class DialogClockInShareViewModel(app: Application) : BaseDialogViewModel(app)
