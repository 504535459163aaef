/*
 * Holds one track's data. Its source kind and URL are fixed at construction, and all other
 * metadata is set afterwards through plain setters. No setter checks its value, so each string
 * field stays null, and id and duration stay 0, until set.
 */
package com.allevan.android.goevent.goframework.audio;

/**
 * One playable track of a streaming service.
 */
public class GOAudioTrackItem
{
	/**
	 * Fixed together with url at construction; neither has a setter.
	 */
	private final AudioType type;
	private final String url;
	/**
	 * 0 until setId is called; nothing here keeps ids unique.
	 */
	private int id;
	private String title;
	/**
	 * Kept apart from url and sourceUrl; each of the three is set or read on its own.
	 */
	private String streamUrl;
	private String artist;
	private String album;
	private String sourceUrl;
	private String coverUrl;
	private String thumbnailUrl;
	/**
	 * Stored as given, with no unit or range imposed here.
	 */
	private long duration;

	public GOAudioTrackItem( final AudioType type, final String url )
	{
		this.type = type;
		this.url = url;
	}

	public AudioType getType() { return type; }
	public String getUrl() { return url; }

	public int getId() { return id; }
	public void setId( final int id ) { this.id = id; }

	public String getTitle() { return title; }
	public void setTitle( final String title ) { this.title = title; }

	public String getStreamUrl() { return streamUrl; }
	public void setStreamUrl( final String streamUrl ) { this.streamUrl = streamUrl; }

	public String getArtist() { return artist; }
	public void setArtist( final String artist ) { this.artist = artist; }

	public String getAlbum() { return album; }
	public void setAlbum( final String album ) { this.album = album; }

	public String getSourceUrl() { return sourceUrl; }
	public void setSourceUrl( final String sourceUrl ) { this.sourceUrl = sourceUrl; }

	public String getCoverUrl() { return coverUrl; }
	public void setCoverUrl( final String coverUrl ) { this.coverUrl = coverUrl; }

	public String getThumbnailUrl() { return thumbnailUrl; }
	public void setThumbnailUrl( final String thumbnailUrl ) { this.thumbnailUrl = thumbnailUrl; }

	public long getDuration() { return duration; }
	public void setDuration( final long duration ) { this.duration = duration; }
}
