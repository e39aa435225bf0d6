package com.brimemex.focuscafe.module.focus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.databinding2.FocusActivityBinding
import com.brimemex.focuscafe.R
import com.brimemex.focuscafe.base.BaseActivity
import com.brimemex.focuscafe.module.focus.coffeefinish.DialogCoffeeFinishFragment
import com.brimemex.focuscafe.module.focus.dialog.DropFocusDialogFragment
import com.brimemex.focuscafe.module.focus.dialog.FocusFinishDialogFragment
import com.brimemex.focuscafe.module.focus.dialog.WhiteNoiseDialogFragment
import com.brimemex.focuscafe.module.focus.taskfinish.DialogTaskFinishFragment
import com.brimemex.focuscafe.module.task.detail.TaskDetailActivity
import com.brimemex.focuscafe.network.resultbeans.TaskDetail
import com.brimemex.focuscafe.widget.dialog.NormalDialog

/**
 * The focus timer of one task: the start button starts the FocusService countdown of one cup;
 * when it ends the cup is reported and the user rests or goes on; cups can be added, the current
 * cup given up, or the whole task. The countdown itself runs in the service.
 */
class FocusActivity : BaseActivity<FocusActivityBinding, FocusViewModel>() {

    /** The focus times (minutes) one cup can be set to. */
    val menu: List<String> = (1..12).map { (it * 5).toString() }

    private var observedService: FocusService? = null

    override fun getViewLayoutId(): Int = R.layout.act_fouce

    override fun init(savedInstanceState: Bundle?) {
        if (intent.getBooleanExtra(EXTRA_KEEP_SCREEN, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        binding.setViewModel(viewModel)
        binding.setClickHandler(View.OnClickListener { onClick(it) })
        binding.divider.setOnClickListener { onClick(it) }
        viewModel.mTask.observe(this, CoffeeTimeObserver(this))
        viewModel.showTaskDetail(intent.getSerializableExtra(EXTRA_TASK) as? TaskDetail)
        viewModel.closeEvent.observe(this) {
            if (it == true) {
                FocusService.stop(this)
                finish()
            }
        }
        viewModel.taskFinishedEvent.observe(this) { (seconds, cups) ->
            DialogTaskFinishFragment.showFragment(supportFragmentManager, seconds, cups)
        }
        // The countdown follows the phase: pausing holds it, focusing again runs it on, giving up a
        // cup or finishing the task ends it.
        viewModel.progress.observe(this) {
            when (it) {
                viewModel.stateReady, viewModel.stateEnded -> FocusService.stop(this)
                viewModel.statePaused -> FocusService.instance?.pause()
                viewModel.stateFocusing -> FocusService.instance?.resume()
            }
        }
        FocusService.instanceData.observe(this) { observeService(it) }
    }

    private fun observeService(service: FocusService?) {
        if (service == null || service === observedService) return
        observedService = service
        service.timeText.observe(this) {
            if (!FocusService.isFocusMode(service)) return@observe
            // a rest that ran out has started the next cup: the screen focuses with it
            if (viewModel.progress.value == viewModel.stateStopped) viewModel.startFocusing()
            viewModel.title.value = it
        }
        service.restTime.observe(this) { viewModel.title.value = it }
        service.finishState.observe(this) {
            if (it == 1) onCupFinished(service)
        }
    }

    /** One cup's focus time is over: report it, then rest or go on while cups are left. */
    private fun onCupFinished(service: FocusService) {
        service.finishState.value = 0
        val minutes = viewModel.coffeeTimeLiveData.value ?: 0
        viewModel.onOneCoffeeOk()
        val task = viewModel.mTask.value
        if (task == null || task.leftCount <= 0) return
        FocusFinishDialogFragment.show(supportFragmentManager, minutes,
            object : FocusFinishDialogFragment.CallBack {
                override fun onStartRest() {
                    service.startRest()
                    DialogCoffeeFinishFragment.showDialog(supportFragmentManager, minutes * 60,
                        task.coffeeUseDetail?.values?.sum() ?: 0)
                }

                override fun onContinueFocus() {
                    viewModel.startFocusing()
                    service.startNextPhase(application)
                }
            })
    }

    /**
     * Each control acts in the phases the binding shows it in: start (ready), the pause image
     * (focusing), go on or give up (paused), extend (paused, ended), skip the rest (stopped), give
     * up the task (ready, focusing); seventhButton and the box of thirdButton and fifthButton show in
     * focus mode 2 only (paused, ready).
     */
    private fun onClick(view: View) {
        when (view) {
            binding.fourthButton -> startFocus()
            binding.headerImage -> viewModel.setPaused(true)
            binding.sixthButton -> giveUpCup()
            binding.secondButton -> ExtendCupsAction(this).invoke()
            binding.fourthIcon, binding.fifthButton -> NormalDialog.show(supportFragmentManager, DropConfirmConfigurer(this))
            binding.seventhButton -> NormalDialog.show(supportFragmentManager, DropDialogConfigurer(this))
            binding.firstButton -> {
                viewModel.startFocusing()
                FocusService.instance?.startNextPhase(application)
            }
            binding.thirdButton -> viewModel.mTask.value?.let { TaskDetailActivity.start(this, it.id) }
            binding.divider -> WhiteNoiseDialogFragment.show(supportFragmentManager)
        }
    }

    private fun startFocus() {
        val minutes = viewModel.coffeeTimeLiveData.value ?: return
        val rest = viewModel.mTask.value?.restTime ?: 0
        viewModel.startFocusing()
        FocusService.start(this, minutes, rest)
    }

    /** Asks the paused cup whether to go on or be given up. */
    private fun giveUpCup() {
        DropFocusDialogFragment.show(supportFragmentManager, object : DropFocusDialogFragment.CallBack {
            override fun onContinueFocus() {
                viewModel.setPaused(false)
            }

            override fun onDropFocus() {
                viewModel.dropTask()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        WhiteNoiseDialogFragment.stop()
    }

    /** Recounts the cups shown from the task before cups are added. */
    fun calcCupCount() {
        viewModel.updateUiState(needUpdate = true)
    }

    companion object {
        private const val EXTRA_TASK = "params_task"
        private const val EXTRA_KEEP_SCREEN = "params_keep_screen"

        fun start(context: Context, taskDetail: TaskDetail, keepScreen: Boolean) {
            val intent = Intent(context, FocusActivity::class.java)
                .putExtra(EXTRA_TASK, taskDetail)
                .putExtra(EXTRA_KEEP_SCREEN, keepScreen)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
