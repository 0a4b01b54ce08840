package com.vellavik.multiplatform.bluetooth.fmp.set
