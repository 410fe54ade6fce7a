// TEMPORARY scaffold while com/raldavex/ivs/di is on left-out.txt: empty Koin modules under the names DkvApp
// reads. It goes when the ivs screens compile.
package com.raldavex.ivs.di

import org.koin.dsl.module

val presentationModule = module { }

val applicationModule = module { }
