// Stand-in for the OAuth2 client library's AuthState (not served here): the Basic-auth steps OAuth2Authenticator walks through on 401 answers.
package ca.zaltavan.oauth2library

class AuthState(val state: IntArray) {
    var position = -1
}
