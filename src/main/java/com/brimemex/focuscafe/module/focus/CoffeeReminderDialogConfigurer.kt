/*
 * Fills a reminder dialog with a fixed title and one acknowledgement button styled by
 * KnowButtonStyle.
 */
package com.brimemex.focuscafe.module.focus

import com.brimemex.focuscafe.widget.dialog.NormalDialog

object CoffeeReminderDialogConfigurer : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.title("还有${1}分钟就要开始煮下一杯咖啡啦")
        dialog.positiveButton(KnowButtonStyle)
    }
}
