/*
 * Declares the token and profile store: access and refresh tokens, the access token's expiry date
 * (given either as a Date or as an int in seconds), the logged-in state, a profile string, and
 * removal of all of it at once.
 */
package pl.lordator.android.lib.onetkonto.storage;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * The account library's token store, as TokenStorage implements it.
 */
public interface Storage {

  Date saveExpirationAccessTokenDate(Date expireDate);

  Date saveExpirationAccessTokenDate(int expireDateInSeconds);

  String getAccessToken();

  Date getAccessTokenExpirationDate();

  String getRefreshToken();

  boolean isLoggedIn();

  void removeAllData();

  String saveAccessToken(String token);

  void saveRefreshToken(String token);

  void saveUserProfile(String textToEncrypt);

  @Nullable
  String userProfile();
}
