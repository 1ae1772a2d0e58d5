package com.zallenex.core

class ActivityHolder(val activity: CoreActivity)
