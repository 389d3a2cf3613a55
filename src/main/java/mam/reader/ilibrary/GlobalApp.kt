package mam.reader.ilibrary

import com.zalvivio.core.app.MocoApp

open class GlobalApp : MocoApp()
