package com.here.app.wego.auto.plugin
