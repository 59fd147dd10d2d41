/*
 * Declares the Retrofit GET that fetches all members.
 */
package org.dorvaren.devcheck.net

import org.dorvaren.devcheck.models.Member
import retrofit2.http.GET

interface MemberApi {
    @GET("members/allmembers")
    suspend fun getMembers(): List<Member>
}
