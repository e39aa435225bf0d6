/*
 * Routes an activity to the screen chosen by a JudgeViewModel. bind must be called first, because
 * navigate and finishIfNeeded read the lateinit fields and throw if they are unset. Each value
 * from jumpTarget is matched against the view model's target values. Login, main and guide start
 * that activity and then may finish the current one. The action target hands the activity to
 * doAction, and values matching no target are ignored.
 */
package app.judge

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.focuscafe.module.JudgeViewModel
import com.brimemex.focuscafe.module.login.LoginActivity
import com.brimemex.focuscafe.module.main.MainActivity
import com.brimemex.focuscafe.module.splash.GuideActivity

class JudgeNavigator {

    lateinit var mAct: FragmentActivity
    lateinit var mViewModel: JudgeViewModel

    fun bind(act: FragmentActivity, viewModel: JudgeViewModel) {
        this.mAct = act
        this.mViewModel = viewModel

        // Observed with the activity's lifecycle, so destinations arrive only while it is active.
        viewModel.jumpTarget().observe(mAct, { dest ->
            navigate(dest)
        })
    }

    /**
     * Returns null for a destroyed or finishing activity, so no screen is started from it and it
     * is not finished twice.
     */
    private fun getValidActivity(): FragmentActivity? =
        if (mAct.isDestroyed || mAct.isFinishing) null else mAct

    private fun navigate(dest: Int) {
        // Branches are checked top to bottom against the values the view model returns now, so if
        // two targets return the same value, the first branch wins.
        when (dest) {
            mViewModel.targetLogin() -> {
                getValidActivity()?.let {
                    val context =
                        if (it is Fragment) it.requireActivity()
                        else it
                    val intent = Intent(context, LoginActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                // Runs even when no activity was started, but with an invalid activity it does
                // nothing.
                finishIfNeeded()
            }

            mViewModel.targetMain() -> {
                getValidActivity()?.let {
                    val context =
                        if (it is Fragment) it.requireActivity()
                        else it
                    val intent = Intent(context, MainActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                finishIfNeeded()
            }

            mViewModel.targetGuide() -> {
                getValidActivity()?.let {
                    val context =
                        if (it is Fragment) it.requireActivity()
                        else it
                    val intent = Intent(context, GuideActivity::class.java)
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                finishIfNeeded()
            }

            // Unlike the other targets, this one never finishes the activity.
            mViewModel.targetAction() -> {
                getValidActivity()?.let {
                    mViewModel.doAction(it)
                }
            }
        }
    }

    /**
     * Public, so callers can finish on their own, but only when the view model asks and the
     * activity is still valid.
     */
    fun finishIfNeeded() {
        if (mViewModel.shouldFinish()) {
            getValidActivity()?.finish()
        }
    }
}
