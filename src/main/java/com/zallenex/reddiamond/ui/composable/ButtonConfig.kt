package com.zallenex.reddiamond.ui.composable

import model.Button

typealias ButtonConfig = Button
