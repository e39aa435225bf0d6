package com.brimemex.focuscafe.network.resultbeans

/** The user's default coffee settings; no screen in the tree reads a field of it yet. */
class DefaultCoffeeConfig
