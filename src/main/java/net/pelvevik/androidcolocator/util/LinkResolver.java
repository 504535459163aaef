package net.pelvevik.androidcolocator.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Tells what a link points to, by its host or scheme, and builds the URL and intent that open it.
 * A resolver serves one list of links: the first plain web link it sees is the WEBSITE, later ones
 * are OTHER_WEBSITE.
 */
public class LinkResolver
{
	public enum LinkType
	{
		FACEBOOK( "facebook.com" ),
		INSTAGRAM( "instagram.com" ),
		MY_SPACE( "myspace.com" ),
		TWITTER( "twitter.com" ),
		DAILYMOTION( "dailymotion.com" ),
		VIMEO( "vimeo.com" ),
		YOUTUBE( "youtube.com", "youtu.be" ),
		ARTE_LIVE_WEB( "liveweb.arte.tv" ),
		BANDCAMP( "bandcamp.com" ),
		BANDPAGE( "bandpage.com" ),
		BEATPORT( "beatport.com" ),
		CULTUREBOX( "culturebox.francetvinfo.fr" ),
		LASTFM( "last.fm", "lastfm.com" ),
		MIXCLOUD( "mixcloud.com" ),
		MUSICBRAINZ( "musicbrainz.org" ),
		NAPSTER( "napster.com" ),
		OPENAURA( "openaura.com" ),
		PANDORA( "pandora.com" ),
		REDBULLMUSICACADEMY( "redbullmusicacademy.com" ),
		RESIDENTADVISOR( "residentadvisor.net", "ra.co" ),
		VEVO( "vevo.com" ),
		WIKIPEDIA( "wikipedia.org" ),
		LINKEDIN( "linkedin.com" ),
		SNAPCHAT( "snapchat.com" ),
		WAZE( "waze.com" ),
		SOUNDCLOUD( "soundcloud.com" ),
		DEEZER( "deezer.com" ),
		SPOTIFY( "open.spotify.com" ),
		QOBUZ( "qobuz.com" ),
		APPLEMUSIC( "music.apple.com" ),
		TIDAL( "tidal.com" ),
		TEL,
		MAIL,
		WEBSITE,
		OTHER_WEBSITE;

		private final String[] hosts;

		LinkType( final String... hosts )
		{
			this.hosts = hosts;
		}
	}

	private static final Pattern PHONE = Pattern.compile( "^(tel:)?\\+?[0-9][0-9 ().\\-]{4,}$" );
	private static final Pattern SCHEME = Pattern.compile( "^[a-zA-Z][a-zA-Z0-9+.\\-]*://" );
	private static final Pattern MAIL = Pattern.compile( "^(mailto:)?[^@\\s/:]+@[^@\\s/]+\\.[^@\\s/]+$" );

	private boolean websiteFound = false;

	/**
	 * Never null: an empty link is an OTHER_WEBSITE, which the builders drop for its empty text.
	 */
	public LinkType resolveType( final String link )
	{
		final LinkType type = recognise( link );
		if ( type != null )
		{
			return type;
		}
		if ( TextUtils.isEmpty( link ) || websiteFound )
		{
			return LinkType.OTHER_WEBSITE;
		}
		websiteFound = true;
		return LinkType.WEBSITE;
	}

	/**
	 * The type of an audio link; a link no service claims is a WEBSITE.
	 */
	public static LinkType resolveAudioType( final String url )
	{
		final LinkType type = recognise( url );
		return type != null ? type : LinkType.WEBSITE;
	}

	private static LinkType recognise( final String link )
	{
		if ( TextUtils.isEmpty( link ) )
		{
			return null;
		}
		final String text = link.trim();
		if ( PHONE.matcher( text ).matches() )
		{
			return LinkType.TEL;
		}
		if ( MAIL.matcher( text ).matches() )
		{
			return LinkType.MAIL;
		}
		if ( text.startsWith( "spotify:" ) )
		{
			return LinkType.SPOTIFY;
		}
		final String host = Uri.parse( withScheme( text ) ).getHost();
		if ( host == null )
		{
			return null;
		}
		for ( final LinkType type : LinkType.values() )
		{
			for ( final String known : type.hosts )
			{
				if ( host.equalsIgnoreCase( known ) || host.toLowerCase().endsWith( "." + known ) )
				{
					return type;
				}
			}
		}
		return null;
	}

	private static String withScheme( final String link )
	{
		return SCHEME.matcher( link ).find() ? link : "http://" + link;
	}

	/**
	 * The URL that opens the link: tel: and mailto: for phone and mail, http:// added where a web
	 * link has no scheme.
	 */
	public static String buildUrl( final LinkType type, final String link )
	{
		if ( TextUtils.isEmpty( link ) )
		{
			return null;
		}
		final String text = link.trim();
		if ( type == LinkType.TEL )
		{
			return text.startsWith( "tel:" ) ? text : "tel:" + text;
		}
		if ( type == LinkType.MAIL )
		{
			return text.startsWith( "mailto:" ) ? text : "mailto:" + text;
		}
		if ( type == LinkType.SPOTIFY && text.startsWith( "spotify:" ) )
		{
			return text;
		}
		return withScheme( text );
	}

	/**
	 * A dial intent for a phone number, a send-to intent for a mail address, else a view intent;
	 * null when there is no link.
	 */
	public static Intent createIntent( final Context context, final LinkType type, final String link )
	{
		final String url = buildUrl( type, link );
		if ( url == null )
		{
			return null;
		}
		final String action = type == LinkType.TEL ? Intent.ACTION_DIAL
				: type == LinkType.MAIL ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW;
		return new Intent( action, Uri.parse( url ) );
	}
}
