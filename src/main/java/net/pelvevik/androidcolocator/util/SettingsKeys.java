/*
 * Central source of preference key strings, plus two lookup tables between numeric content type
 * ids and their singular and plural names. Most keys either append the project identifier from
 * MultiProjectManager, fetched on each call so a different project gives a different key, or end
 * in one fixed suffix; a few carry no suffix and so do not vary with the project. The static
 * tables are filled once when the class loads and are only read afterwards.
 */
package net.pelvevik.androidcolocator.util;

import android.util.SparseArray;

import com.allevan.android.goevent.modules.multiproject.MultiProjectManager;

public class SettingsKeys
{
	// Content type id -> singular type name
	private static SparseArray<String> singularTypeNames = new SparseArray<>();
	static {
		// Ids are not contiguous: 5 has no entry, and ids 4 and 6 share the name "venue".
		singularTypeNames.put( 0, "event" );
		singularTypeNames.put( 1, "show" );
		singularTypeNames.put( 2, "artist" );
		singularTypeNames.put( 3, "performance" );
		singularTypeNames.put( 4, "venue" );
		singularTypeNames.put( 6, "venue" );
		singularTypeNames.put( 7, "html" );
		singularTypeNames.put( 8, "allevanAd" );
	}

	// Content type id -> plural type name
	private static SparseArray<String> pluralTypeNames = new SparseArray<>();
	static {
		pluralTypeNames.put( 0, "events" );
		pluralTypeNames.put( 1, "shows" );
		pluralTypeNames.put( 2, "artists" );
		pluralTypeNames.put( 3, "performances" );
		pluralTypeNames.put( 4, "venues" );
		// The plural table has the same ids as the singular one; id 8 uses "ads" rather than a
		// pluralised form of its singular name.
		pluralTypeNames.put( 6, "venues" );
		pluralTypeNames.put( 7, "htmls" );
		pluralTypeNames.put( 8, "ads" );
	}

	public interface Identifiable
	{
		public int getId();
	}

	public static String languageKey() {
		// The key is rebuilt on each call, so a change of project identifier is picked up at once
		// and gives a distinct key.
		return "language_" + MultiProjectManager.getProjectIdentifier();
	}
	/**
	 * Personal map markers are stored under a key that includes the project identifier, so each
	 * identifier gets its own entry.
	 */
	public static String mapPersonalMarkersKey() {
		return "map_personal_markers_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String musicRecommenderUsedKey() {
		return "music_recommender_has_been_used_" + MultiProjectManager.getProjectIdentifier();
	}
	/**
	 * SparseArray.get returns null for an id with no entry, such as 5 or any negative id.
	 */
	public static String singularTypeName( int type ) {
		return singularTypeNames.get( type );
	}
	public static String newBasicMetricsKey() {
		return "new_basic_metrics_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String newPushMetricsKey() {
		return "new_push_metrics_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String alertTimeBeforeKey() {
		return "alert_time_before_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String orderingCurrentBasketKey() {
		return "ordering_current_basket_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String audioQuizBestScoreKey() {
		return "audio_quiz_best_score_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String orderingHistoryKey() {
		return "ordering_history_" + MultiProjectManager.getProjectIdentifier();
	}
	/**
	 * Same lookup against the plural table; id 6 returns "venues", the same as id 4.
	 */
	public static String pluralTypeName( int type ) {
		return pluralTypeNames.get( type );
	}
	public static String pushTargetKey() {
		return "push_target_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String qrCodeGenericKey() {
		return "qr_code_generic_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String ratingKey() {
		return "rating_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String rootStateKey() {
		return "root_state_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String deezerVipLoungeFormCompletedKey() {
		return "deezerVipLoungeFormCompleted_" + MultiProjectManager.getProjectIdentifier();
	}
	/**
	 * Favorites and the journey keys below follow the same per-project pattern, so switching
	 * project leaves earlier values stored under their own keys.
	 */
	public static String favoritesKey() {
		return "favorites_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String friendsFavoritesPrefsKey() {
		return "friends_favorites_prefs_key_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String journeyEventsKey() {
		return "journey_events_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String journeyIsEnabledKey() {
		return "journey_is_enabled_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String journeyIsRunningKey() {
		return "journey_is_running_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String journeyShowsKey() {
		return "journey_shows_" + MultiProjectManager.getProjectIdentifier();
	}
	public static String journeyShowsRemovedKey() {
		return "journey_shows_removed_" + MultiProjectManager.getProjectIdentifier();
	}
	// Returns 0 when the name is not known
	public static int typeIdForSingularName( String singularName ) {
		// SparseArray keeps keys sorted, and valueAt/keyAt walk them in ascending order, so for
		// "venue", carried by ids 4 and 6, the first hit returned is 4.
		final int size = singularTypeNames.size();
		for ( int i = 0; i < size; i++ ) {
			// The stored value is the receiver of equals, so a null name never matches and falls
			// through to 0; matching is exact and case-sensitive.
			if ( singularTypeNames.valueAt( i ).equals( singularName ) ) {
				return singularTypeNames.keyAt( i );
			}
		}
		// An unknown name and "event" both produce 0, so the result alone does not tell them
		// apart.
		return 0;
	}
	/**
	 * Every key from here on is a constant string, not built from the project identifier, so it is
	 * the same on every call regardless of MultiProjectManager.
	 */
	public static String weezeventAccessTokenKey() {
		return "weezeventAccessToken_austincitylimits-2021";
	}
	public static String locationPermissionIsSetKey() {
		return "location_permission_is_set_austincitylimits-2021";
	}
	public static String weezeventSessionIdKey() {
		return "weezeventSessionId_austincitylimits-2021";
	}
	/**
	 * This key, like registration_id and state below, carries no suffix at all.
	 */
	public static String locationNeverAskAgainKey() {
		return "location_never_ask_again";
	}
	public static String locationPermissionKey() {
		return "location_permission_austincitylimits-2021";
	}
	public static String mapSearchResultIdKey() {
		return "map_search_result_id_austincitylimits-2021";
	}
	public static String mapSearchResultTypeKey() {
		return "map_search_result_type_austincitylimits-2021";
	}
	public static String gcmKey() {
		return "gcm_austincitylimits-2021";
	}
	public static String registeringBackoffKey() {
		return "registering_backoff";
	}
	public static String registrationIdKey() {
		return "registration_id";
	}
	/**
	 * Distinct from stateSuffixedKey, which adds the fixed suffix, so the two name separate
	 * entries.
	 */
	public static String stateKey() {
		return "state";
	}
	public static String unregisteringBackoffKey() {
		return "unregistering_backoff";
	}
	public static String metricsKey() {
		return "metrics_austincitylimits-2021";
	}
	/**
	 * This key and multiProjectLeftMenuKey end in their own words rather than the shared suffix.
	 */
	public static String multiProjectEditorialKey() {
		return "multiProject_editorial";
	}
    public static String multiProjectKey() {
        return "multiProject_austincitylimits-2021";
    }
    public static String multiProjectLeftMenuKey() {
        return "multiProject_multiproject_left_menu";
    }
	/**
	 * Uses a slash before the last part where multiProjectKey uses a hyphen, so the two keys never
	 * coincide.
	 */
	public static String multiProjectVersionedKey() {
		return "multiProject_austincitylimits/2021";
	}
	public static String notificationIsSetKey() {
		return "notification_is_set_austincitylimits-2021";
	}
	public static String notificationKey() {
		return "notification_austincitylimits-2021";
	}
	public static String notificationPermissionKey() {
		return "notification_permission_austincitylimits-2021";
	}
	public static String notificationSoundKey() {
		return "notification_sound_austincitylimits-2021";
	}
	public static String notificationVibrationKey() {
		return "notification_vibration_austincitylimits-2021";
	}
	public static String advertisingIdKey() {
		return "advertising_id_austincitylimits-2021";
	}
	public static String onboardingIsFinishedKey() {
		return "onboarding_is_finished_austincitylimits-2021";
	}
	/**
	 * Unsuffixed, like showclixAccountInfoKey and gcUserIdKey below, so its value does not vary
	 * with the project.
	 */
	public static String optInsNotificationsKey() { return "opt_ins_notifications"; }
	public static String applicationVersionKey() {
		return "application_version_austincitylimits-2021";
	}
	public static String bgLocationPerformedKey() {
		return "bg_location_performed_austincitylimits-2021";
	}
	public static String orderingLandingShownKey() {
		return "ordering_landing_shown_austincitylimits-2021";
	}
	public static String lastAlertDateKey() {
		return "last_alert_date_austincitylimits-2021";
	}
	public static String bluetoothActivatedKey() {
		return "bluetooth_activated_austincitylimits-2021";
	}
	public static String privacyAcceptedKey() {
		return "privacy_accepted_austincitylimits-2021";
	}
	public static String bluetoothIsSetKey() {
		return "bluetooth_is_set_austincitylimits-2021";
	}
	public static String photoPermissionIsSetKey() {
		return "photo_permission_is_set_austincitylimits-2021";
	}
	public static String photoPermissionKey() {
		return "photo_permission_austincitylimits-2021";
	}
	public static String colocatorDisableKey() {
		return "colocatorDisable_austincitylimits-2021";
	}
	public static String consentKey() {
		return "consent_austincitylimits-2021";
	}
	public static String shareFavoritesKey() {
		return "share_favorites_austincitylimits-2021";
	}
	public static String deezerKey() {
		return "deezer_austincitylimits-2021";
	}
	public static String showclixAccountInfoKey() { return "showclix_account_info"; }
	public static String deezerPopupShownKey() {
		return "deezer_popup_shown_austincitylimits-2021";
	}
	public static String showclixKey() {
	    return "showclix_austincitylimits-2021";
    }
	public static String soundKey() {
		return "sound_austincitylimits-2021";
	}
	public static String facebookKey() { return "facebook_austincitylimits-2021";
	}
	public static String spotifyAccessTokenKey() {
		return "spotifyAccessToken_austincitylimits-2021";
	}
	/**
	 * The client token and its expiration have keys separate from the user access token and
	 * spotifyTokenExpirationKey, so the two token flows are stored apart.
	 */
	public static String spotifyClientAccessTokenKey() { return "spotifyClientAccessToken_austincitylimits-2021"; }
	public static String spotifyClientTokenExpirationKey() { return "spotifyClientTokenExpiration_austincitylimits-2021"; }
	public static String favoriteReminderAnimationPerformedKey() {
		return "favorite_reminder_animation_performed_austincitylimits-2021";
	}
	public static String spotifyIsPremiumKey() {
		return "spotifyIsPremium_austincitylimits-2021";
	}
	public static String gcUserKey() {
		return "gc_user_austincitylimits-2021";
	}
	public static String spotifyRefreshTokenKey() {
		return "spotifyRefreshToken_austincitylimits-2021";
	}
	/**
	 * Differs from gcUserKey above only by having no suffix, so the two keys are separate entries.
	 */
	public static String gcUserIdKey() { return "gc_user_id"; }
	public static String spotifyTokenExpirationKey() {
		return "spotifyTokenExpiration_austincitylimits-2021";
	}
	public static String stateSuffixedKey() {
		return "state_austincitylimits-2021";
	}
	public static String teaserDisplayedKey() {
		return "teaser_displayed_austincitylimits-2021";
	}
	public static String termsOfUseKey() {
		return "termsofuse_austincitylimits-2021";
	}
	/**
	 * Last of the constant keys; a new key must either follow the project-identifier form used
	 * above or this fixed-string form.
	 */
	public static String tokenBagKey() { return "token_bag_austincitylimits-2021"; }


}
