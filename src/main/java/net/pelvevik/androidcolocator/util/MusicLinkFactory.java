/*
 * Turns lists of raw link strings into MusicLink entries, each pairing a resolved LinkType with a
 * localized label, an icon name, a built URL and an intent from LinkResolver. The three build
 * methods share one loop shape: split off an optional "label|url" prefix, resolve the type, pick a
 * label and icon for the types that method handles, let a custom label replace a recognised one,
 * then keep the entry only when link, icon and label are all present. audioTypeFor instead maps a
 * single audio URL to an AudioType.
 */
package net.pelvevik.androidcolocator.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.allevan.android.goevent.goframework.audio.AudioType;
import com.allevan.android.goevent.goframework.manager.FlavorManager;
import com.allevan.android.goevent.goframework.manager.LocalizationManager;
import com.allevan.android.goevent.modules.base.audio.streamingservice.applemusic.AppleMusicParser;
import com.allevan.android.goevent.modules.base.audio.streamingservice.deezer.DeezerLinkChecker;
import com.allevan.android.goevent.modules.base.audio.streamingservice.qobuz.QobuzLinkChecker;
import com.allevan.android.goevent.modules.base.audio.streamingservice.soundcloud.SoundcloudLinkChecker;

import net.pelvevik.androidcolocator.model.MusicLink;
import net.pelvevik.androidcolocator.spotify.SpotifyLinkChecker;

public class MusicLinkFactory
{
	/*
		Build list of streaming links with types and icons to display from url list.
	 */
    public static List<MusicLink> buildStreamingLinks(final Context context, final List<String> urls )
    {
        // Entries keep the order of urls; unrecognised or incomplete entries are dropped rather
        // than represented, so the result may be shorter than the input or empty.
        final List<MusicLink> links = new ArrayList<MusicLink>();

        final LocalizationManager m = LocalizationManager.getInstance( context );
        final LinkResolver resolver = new LinkResolver();
        for ( final String url : urls )
        {
            String linkString = url;
            String customLabel = null;
            // An entry may carry a custom label as "label|url"
            if ( linkString != null && linkString.contains( "|" ) )
            {
                final String[] tokens = linkString.split( "\\|");
                if ( tokens.length >= 2 )
                {
                    customLabel = tokens[0];
                    linkString = tokens[1];
                }
            }

            String label = null;
            String imageName = null;
            final LinkResolver.LinkType type = resolver.resolveType(linkString);
            boolean shouldOpenTopTracks = false;
            // Only Deezer links are handled here; every other type leaves label and imageName null
            // and is filtered out below.
            if ( type == LinkResolver.LinkType.DEEZER && !TextUtils.isEmpty( "000000" ) ) {
                // The checks run in this order and the first match wins; a Deezer link matching
                // none of them gets no label and is skipped.
                if (DeezerLinkChecker.isPlaylist(linkString)) {
                    label = m.getString(51508);
                    imageName = "design_icon_deezer";
                } else if (DeezerLinkChecker.isAlbum(linkString)) {
                    label = m.getString(51509);
                    imageName = "design_icon_deezer";
                } else if (DeezerLinkChecker.isTopTracks(linkString)) {
                    label = m.getString(51506);
                    imageName = "design_icon_deezer";
                    // Top-tracks links are flagged so their intent carries TOP_TRACKS=true; every
                    // other kept entry with an intent carries false.
                    shouldOpenTopTracks = true;
                } else if (DeezerLinkChecker.isLive(linkString)) {
                    label = m.getString(51507);
                    imageName = "design_icon_deezer";
                } else if (DeezerLinkChecker.isArtistLive(linkString)) {
                    label = m.getString(51507);
                    imageName = "design_icon_deezer";
                }
            }

            // The custom label only replaces a recognised one
            if ( label != null && customLabel != null ) {
                // Replacement happens only after a label was found, so a custom label cannot
                // rescue an unrecognised link, and an empty custom label, as from "|url", makes
                // the next check drop the entry.
                label = customLabel;
            }

            // All three must hold: an empty link after splitting, a type without an icon, or a
            // missing or empty label excludes the entry.
            if (!TextUtils.isEmpty(linkString) && imageName != null && !TextUtils.isEmpty(label)) {
                String buildUrl = LinkResolver.buildUrl(type, linkString);
                Intent intent = LinkResolver.createIntent(context, type, linkString);
                if (intent != null) {
                    // The extra is attached only when LinkResolver returned an intent; otherwise
                    // the MusicLink is still added, with a null intent.
                    intent.putExtra("com.allevan.android.goevent.args.TOP_TRACKS", shouldOpenTopTracks);
                }
                links.add(new MusicLink(type, buildUrl, label, imageName, intent));
            }
        }

        return links;
    }

	/*
		Build list of web links with types and icons to display from url list.
	 */
	public static List<MusicLink> buildWebLinks( final Context context, final List<String> urls )
	{
		final List<MusicLink> links = new ArrayList<MusicLink>();

		final LocalizationManager m = LocalizationManager.getInstance( context );
		final LinkResolver resolver = new LinkResolver();
		for ( final String url : urls )
		{
			String linkString = url;
			String customLabel = null;
			// An entry may carry a custom label as "label|url"
			if ( linkString != null && linkString.contains( "|" ) )
			{
				final String[] tokens = linkString.split( "\\|");
				if ( tokens.length >= 2 )
				{
					customLabel = tokens[0];
					linkString = tokens[1];
				}
			}

			String label = null;
			String imageName = null;
			LinkResolver.LinkType type = resolver.resolveType( linkString );
			// Types with no case here, such as DEEZER or SPOTIFY, leave label and icon null and
			// are skipped.
			switch( type )
			{
				case FACEBOOK:
					label = m.getString(51526);
					imageName = "design_icon_facebook";
					break;
				case INSTAGRAM:
                    label = m.getString(134);
					imageName = "design_icon_instagram";
					break;
				case MY_SPACE:
					label = m.getString(51528);
					imageName = "design_icon_myspace";
					break;
				case TWITTER:
					label = m.getString(51527);
					imageName = "design_icon_twitter";
					break;
				case DAILYMOTION:
                    label = m.getString(51562);
					imageName = "design_icon_dailymotion";
					break;
				case VIMEO:
                    label = m.getString(51563);
					imageName = "design_icon_vimeo";
					break;
				case YOUTUBE:
					label = m.getString(51561);
                    imageName = "design_icon_youtube";
					break;
				case WEBSITE:
					label = m.getString(51523);
					imageName = "design_icon_website";
					break;
				case OTHER_WEBSITE:
					label = m.getString(51524);
					imageName = "design_icon_website";
					break;
				case ARTE_LIVE_WEB:
					label = m.getString(51515);
					imageName = "design_icon_alw";
					break;
				case TEL:
					// Phone numbers and mail addresses are labelled with the link text itself
					// rather than a localized string, and a custom label prefix still replaces it.
					label = linkString;
					imageName = "design_icon_tel";
					break;
				case MAIL:
					label = linkString;
					imageName = "design_icon_mail";
					break;
				case BANDCAMP:
					label = m.getString(51547);
					imageName = "design_icon_bandcamp";
					break;
				case BANDPAGE:
					label = m.getString(51548);
					imageName = "design_icon_bandpage";
					break;
				case BEATPORT:
					label = m.getString(51549);
					imageName = "design_icon_beatport";
					break;
				case CULTUREBOX:
					label = m.getString(51550);
					imageName = "design_icon_culturebox";
					break;
				case LASTFM:
					label = m.getString(51551);
					imageName = "design_icon_lastfm";
					break;
				case MIXCLOUD:
					label = m.getString(51552);
					imageName = "design_icon_mixcloud";
					break;
				case MUSICBRAINZ:
					label = m.getString(51553);
					imageName = "design_icon_musicbrainz";
					break;
				case NAPSTER:
					label = m.getString(51554);
					imageName = "design_icon_napster";
					break;
				case OPENAURA:
					label = m.getString(51555);
					imageName = "design_icon_openaura";
					break;
				case PANDORA:
					label = m.getString(51556);
					imageName = "design_icon_pandora";
					break;
				case REDBULLMUSICACADEMY:
					label = m.getString(51557);
					imageName = "design_icon_redbullmusicacademy";
					break;
				case RESIDENTADVISOR:
					label = m.getString(51558);
					imageName = "design_icon_residentadvisor";
					break;
				case VEVO:
					label = m.getString(51559);
					imageName = "design_icon_vevo";
					break;
				case WIKIPEDIA:
					label = m.getString(51560);
					imageName = "design_icon_wikipedia";
					break;
				case LINKEDIN:
					label = m.getString(51575);
					imageName = "design_icon_linkedin";
					break;
				case SNAPCHAT:
					label = m.getString(51576);
					imageName = "design_icon_snapchat";
					break;
				case WAZE:
					label = m.getString(51574);
					imageName = "design_icon_waze";
					break;
			}

            // The custom label only replaces a recognised one
            if ( label != null && customLabel != null ) {
                label = customLabel;
            }

			if ( !TextUtils.isEmpty( linkString ) && imageName != null && !TextUtils.isEmpty( label ) )
			{
				final String buildUrl = LinkResolver.buildUrl( type, linkString );
				final Intent intent = LinkResolver.createIntent( context, type, linkString );
				// Unlike the other two builders, no TOP_TRACKS extra is added, so web intents are
				// passed on as LinkResolver created them.
				links.add(new MusicLink(type, buildUrl, label, imageName, intent));
			}
		}

		return links;
	}

	/*
		Build list of audio links with types and icons to display from url list.
	 */
	public static List<MusicLink> buildAudioLinks( final Context context, final List<String> urls )
	{
		final List<MusicLink> links = new ArrayList<>();

		final LocalizationManager m = LocalizationManager.getInstance( context );
		final LinkResolver resolver = new LinkResolver();
		for ( final String url : urls )
		{
			String linkString = url;
			String customLabel = null;
			// An entry may carry a custom label as "label|url"
			if ( linkString != null && linkString.contains( "|" ) )
			{
				final String[] tokens = linkString.split( "\\|");
				if ( tokens.length >= 2 )
				{
					customLabel = tokens[0];
					linkString = tokens[1];
				}
			}

			String label = null;
			String imageName = null;
			LinkResolver.LinkType type = resolver.resolveType( linkString );
			boolean shouldOpenTopTracks = false;
			switch( type )
			{
				case SOUNDCLOUD:
					// Any SoundCloud link that is not a track gets the second label, so SoundCloud
					// links receive a label either way.
					if (SoundcloudLinkChecker.isTrack(linkString)) {
						label = m.getString( 51504 );
					} else {
						label = m.getString(51505);
					}
					imageName = "design_icon_soundcloud";
					break;
				case DEEZER:
					// When FlavorManager reports the Deezer flavor, Deezer links get no label or
					// icon here and are therefore left out of the audio list.
					if (!FlavorManager.isDeezer() && !TextUtils.isEmpty("000000")) {
						if (DeezerLinkChecker.isPlaylist(linkString)) {
							label = m.getString(51508);
							imageName = "design_icon_deezer";
						} else if (DeezerLinkChecker.isAlbum(linkString)) {
							label = m.getString(51509);
							imageName = "design_icon_deezer";
						} else if (DeezerLinkChecker.isTopTracks(linkString)) {
							label = m.getString(51506);
							imageName = "design_icon_deezer";
							shouldOpenTopTracks = true;
						} else if (DeezerLinkChecker.isLive(linkString)) {
							label = m.getString(51507);
							imageName = "design_icon_deezer";
						} else if (DeezerLinkChecker.isArtistLive(linkString)) {
							label = m.getString(51507);
							imageName = "design_icon_deezer";
						}
					}
					break;
				case SPOTIFY:
					// The icon is set before the checks, so a Spotify link matching none of them
					// still has an icon but no label and is dropped by the final check.
					imageName = "design_icon_spotify";
					// Order matters when a link satisfies several checks: album is tested first,
					// then top tracks, track and playlist.
					if (SpotifyLinkChecker.isAlbum(linkString)) {
						label = m.getString(51510);
					} else if (SpotifyLinkChecker.isTopTracks(linkString)) {
						label = m.getString(51513);
						shouldOpenTopTracks = true;
					} else if (SpotifyLinkChecker.isTrack(linkString)) {
						label = m.getString(51511);
					} else if (SpotifyLinkChecker.isPlaylist(linkString)) {
						label = m.getString(51512);
					}
					break;
				case QOBUZ:
					if (QobuzLinkChecker.isPlaylist(linkString)) {
						label = m.getString(503012);
					} else if (QobuzLinkChecker.isAlbum(linkString)) {
						label = m.getString(503010);
					} else if (QobuzLinkChecker.isTrack(linkString)) {
						label = m.getString(503011);
					}
                    // As with Spotify, the icon is always set, and only a matched playlist, album
                    // or track label keeps a Qobuz entry.
                    imageName = "qobuz_logo_small";
					break;
				case APPLEMUSIC:
					// The label comes from AppleMusicParser for this particular link rather than
					// from a string id; an empty or null result drops the entry.
					label = new AppleMusicParser().getSourceName(linkString, context);
					imageName = "design_icon_itunes";
					break;
				// This last case runs to the end of the switch, so it needs no break; a case added
				// after it would need one.
				case TIDAL:
					label = m.getString(503013);
					imageName = "design_icon_tidal_whitebg";
			}

            // The custom label only replaces a recognised one
            if ( label != null && customLabel != null ) {
                label = customLabel;
            }

			if ( !TextUtils.isEmpty( linkString ) && imageName != null && !TextUtils.isEmpty( label ) )
			{
				final String buildUrl = LinkResolver.buildUrl( type, linkString );
				final Intent intent = LinkResolver.createIntent( context, type, linkString );
				if (intent != null) {
					intent.putExtra("com.allevan.android.goevent.args.TOP_TRACKS", shouldOpenTopTracks);
				}
				links.add(new MusicLink(type, buildUrl, label, imageName, intent));
			}
		}

		return links;
	}

	/**
	 * Resolves the type with LinkResolver's static resolveAudioType rather than the instance the
	 * builders create, and returns null for any type not handled below.
	 */
	public static AudioType audioTypeFor( String audioUrl )
	{
		final LinkResolver.LinkType type = LinkResolver.resolveAudioType(audioUrl);

		switch ( type ) {
			case SOUNDCLOUD:
				return AudioType.AudioTypeSoundcloud;
			case DEEZER:
				// Deezer links other than live and artist-live fall back to the playlist type, so
				// this case never returns null.
				if (DeezerLinkChecker.isLive(audioUrl)) {
					return AudioType.AudioTypeDeezerLive;
				} else if (DeezerLinkChecker.isArtistLive(audioUrl)) {
					return AudioType.AudioTypeDeezerArtistLive;
				} else {
					return AudioType.AudioTypeDeezerPlaylist;
				}
			case SPOTIFY:
				// All four Spotify shapes give the same AudioTypeSpotify; a Spotify link matching
				// none of them reaches break and yields null.
				if (SpotifyLinkChecker.isTopTracks(audioUrl)) {
					return AudioType.AudioTypeSpotify;
				} else if (SpotifyLinkChecker.isTrack(audioUrl)) {
					return AudioType.AudioTypeSpotify;
				} else if (SpotifyLinkChecker.isPlaylist(audioUrl)) {
					return AudioType.AudioTypeSpotify;
				} else if (SpotifyLinkChecker.isAlbum(audioUrl)) {
					return AudioType.AudioTypeSpotify;
				}
				break;

			case QOBUZ:
				// Qobuz is accepted for track, album or playlist links; anything else breaks out
				// and returns null.
				if ( QobuzLinkChecker.isTrack( audioUrl ) ||
						QobuzLinkChecker.isAlbum( audioUrl ) ||
						QobuzLinkChecker.isPlaylist( audioUrl ) ) {
					return AudioType.AudioTypeQobuz;
				}
				break;
			case APPLEMUSIC:
				return AudioType.AudioTypeAppleMusic;
			case TIDAL:
				return AudioType.AudioTypeTidal;
		}

		// Reached for unhandled types and for Spotify or Qobuz links that no checker recognised.
		return null;
	}
}
