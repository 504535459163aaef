/*
 * Binds the venue details layout: it finds the views once, then fills them from a Venue, a list of
 * shows and a flag for the locate button. The three lists go to adapters already set on the
 * RecyclerViews, so those adapters must be attached before setVenue or setShows runs, or the calls
 * fail on null. The locate button opens a map intent through the intent listener, which can be set
 * at any time before the click.
 */
package net.pelvevik.androidcolocator.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import com.allevan.android.goevent.goframework.widget.RatingView;
import com.allevan.android.goevent.goframework.widget.detail.itemview.GORateItemView;
import com.allevan.austincitylimits.R;

import net.pelvevik.androidcolocator.adapter.LinksAdapter;
import net.pelvevik.androidcolocator.adapter.ShowsAdapter;
import net.pelvevik.androidcolocator.adapter.TagsAdapter;
import net.pelvevik.androidcolocator.listener.IntentLauncher;
import net.pelvevik.androidcolocator.model.Show;
import net.pelvevik.androidcolocator.model.Venue;
import net.pelvevik.androidcolocator.util.RatingBinder;

/**
 * The binding of layout venue_details_view, as the data binding compiler would generate it.
 */
public class VenueDetailsViewBinding extends ViewDataBinding
{
	public final TextView titleText;
	public final TextView subtitleText;
	public final RatingView ratingView;
	public final GORateItemView rateItemView;
	public final View locateButton;
	public final TextView descriptionText;
	public final RecyclerView tagsRecycler;
	public final RecyclerView linksRecycler;
	public final RecyclerView showsRecycler;

	private Venue mVenue;
	private IntentLauncher mIntentListener;

	public VenueDetailsViewBinding( final View root )
	{
		super( root );
		titleText = root.findViewById( R.id.title_text );
		subtitleText = root.findViewById( R.id.subtitle_text );
		ratingView = root.findViewById( R.id.rating_view );
		rateItemView = root.findViewById( R.id.rate_item_view );
		locateButton = root.findViewById( R.id.locate_button );
		descriptionText = root.findViewById( R.id.description_text );
		tagsRecycler = root.findViewById( R.id.tags_recycler );
		linksRecycler = root.findViewById( R.id.links_recycler );
		showsRecycler = root.findViewById( R.id.shows_recycler );

		// Lets links inside the description text respond to taps.
		descriptionText.setMovementMethod( LinkMovementMethod.getInstance() );
		// The handler reads mVenue and mIntentListener when clicked, so the latest values from
		// setVenue and setIntentListener apply; without a listener the click does nothing.
		locateButton.setOnClickListener( view -> {
			if ( mIntentListener != null )
			{
				// createIntent gives null when there are no coordinates, and launch still receives
				// that null.
				mIntentListener.launch( IntentLauncher.createIntent( view.getContext(), mVenue ) );
			}
		} );
	}

	public void setVenue( final Venue venue )
	{
		mVenue = venue;
		// A null venue clears both texts and empties the tag and link lists.
		titleText.setText( venue == null ? null : venue.getTitle() );
		subtitleText.setText( venue == null ? null : venue.getSubtitle() );
		// RatingBinder receives the venue as it is, null included.
		RatingBinder.bindRating( ratingView, venue );
		RatingBinder.bindRatingItem( rateItemView, venue );
		( (TagsAdapter) tagsRecycler.getAdapter() ).setItems( venue == null ? Collections.emptyList() : venue.getTags() );
		( (LinksAdapter) linksRecycler.getAdapter() ).setItems( venue == null ? Collections.emptyList() : venue.getLinks() );
	}

	public Venue getVenue()
	{
		return mVenue;
	}

	public void setIntentListener( final IntentLauncher intentListener )
	{
		mIntentListener = intentListener;
	}

	/**
	 * Shows are set apart from the venue; the list goes to the adapter unchanged.
	 */
	public void setShows( final List<Show> shows )
	{
		( (ShowsAdapter) showsRecycler.getAdapter() ).setItems( shows );
	}

	public void setShowLocate( final boolean showLocate )
	{
		// GONE rather than INVISIBLE, so the hidden button takes no space.
		locateButton.setVisibility( showLocate ? View.VISIBLE : View.GONE );
	}
}
