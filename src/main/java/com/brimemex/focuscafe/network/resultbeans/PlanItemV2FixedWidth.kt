package com.brimemex.focuscafe.network.resultbeans

/** A plan card shown at a fixed width (the unfinished plans strip). */
class PlanItemV2FixedWidth : PlanItemV2()
