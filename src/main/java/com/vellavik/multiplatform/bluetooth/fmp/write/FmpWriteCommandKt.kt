package com.vellavik.multiplatform.bluetooth.fmp.write
