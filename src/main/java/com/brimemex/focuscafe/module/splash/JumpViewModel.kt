package com.brimemex.focuscafe.module.splash

import android.app.Application
import com.brimemex.focuscafe.base.BaseViewModel

/**
 * The deep-link trampoline's view model (bound to act_jump as viewModel); the jump itself is done
 * by [JumpHelper].
 */
class JumpViewModel(application: Application) : BaseViewModel(application)
