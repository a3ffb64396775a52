package com.google.android.gms.auth.api.signin;

/**
 * Stands in for play-services-auth's GoogleSignInAccount (no version of that library is served
 * here); clientapi.Api only names it as a type.
 */
public class GoogleSignInAccount {
}
