/*
 * Calls the app's LoginRepo, taken from the running Koin container, with a right and a wrong
 * passcode for bob. It checks the returned ApiResponse and the login request that Backend
 * recorded. Backend.reset runs before each test.
 */
package org.dorvaren.devcheck

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.repos.LoginRepo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler

/** The app's own repositories, from IntegrityApp's Koin graph, against the stand-in backend. */
@RunWith(AndroidJUnit4::class)
class BackendTest : AppTest() {
    /**
     * A getter, not a stored value: the repo is looked up in the current Koin context on each use.
     */
    private val loginRepo get() = KoinContextHandler.get().get<LoginRepo>()

    @Before
    fun resetBackend() = Backend.reset()

    @Test
    fun loginReturnsTheUsersRecordFromTheBackend() {
        val response = loginRepo.login("bob", "2222").awaitValue() as ApiResponse.Success<Credential>
        assertEquals(listOf(1002, 1003), response.data.assignedProjects.map { it.id })
        assertEquals("bob", Backend.received("account/login").single()["user"])
    }

    @Test
    fun wrongPasscodeGivesTheServersMessage() {
        val response = loginRepo.login("bob", "9999").awaitValue()
        // A wrong passcode gives no Credential; the server's message fills both text fields of
        // TranslatableError2.
        assertEquals(ApiResponse.TranslatableError2<Credential>("Invalid username or passcode", "Invalid username or passcode"), response)
    }
}
