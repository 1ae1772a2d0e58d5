package com.zallenex.core

interface ConfigLoadListener
