package com.brimemex.focuscafe.module.focus

/**
 * Applies a picked coffee time, given as a numeric string, to the task or to the standalone
 * setting.
 */
class CoffeeTimePickCallback(val observer: CoffeeTimeObserver) : (String) -> Unit {

    override fun invoke(select: String) {
        // Updates the running task if there is one, else only the chosen coffee time
        observer
            .activity
            .viewModel
            .mTask
            .value
            ?.apply {
                // toInt throws on a non-numeric pick, so the picker values must be plain integers.
                coffeeTime = select.toInt()
                edited = true
                observer.activity.viewModel.updateTask()
            }
            ?: observer.activity.viewModel.updateCoffeeTime(select.toInt())
    }
}
