package com.brimemex.focuscafe.network.resultbeans

/** The answer to a finished or abandoned coffee; no screen in the tree reads a field of it yet. */
class CoffeeFinishResult
