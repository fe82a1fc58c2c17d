/*
 * Lists the build flavors, each tied to its Gradle flavor name. current picks the entry named
 * production, which is PROD.
 */
package com.here.app.wego

enum class AppFlavor(
    val gradleName: String
) {
    MASTER("signed"),
    UNSIGNED("unsigned"),
    ALPHA("alpha"),
    BETA("beta"),
    PROD("production"),
    OLDER("older"),
    NIGHTLY("nightly"),
    PRIVATE_BETA("privateBeta");

    companion object {
        val current: AppFlavor by lazy {
            entries.first { it.gradleName == "production" }
        }
    }
}
