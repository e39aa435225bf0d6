package com.brimemex.focuscafe.network.resultbeans

/** The answer to finishing a task; no screen in the tree reads a field of it yet. */
class TaskFinishResult
