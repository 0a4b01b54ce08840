package com.vellavik.apps.frameworks.services.dealers.models
