/*
 * Lists four fixed sound names and, when a row's icon is tapped, starts a MediaPlayer held in a
 * static field, so every adapter instance shares one player. A new adapter releases the previous
 * player before creating its own, and registers a call-state listener that stops playback when a
 * call rings or is answered.
 */
package com.melvolio.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.R;

public class AlarmSoundAdapter extends BaseAdapter{
	
	private String[] soundName = {"Azan_1","Azan_2","Azan_3", "fajr_azan"};
	/**
	 * Static as well, so each new adapter replaces the inflater that all instances use.
	 */
	private static LayoutInflater inflater;

	/*Call state listener: stops playback when a call rings or is answered*/
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			// Off-hook (answered or dialling) and ringing both stop playback; idle leaves the
			// player alone.
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if(media_player.isPlaying()) {
					media_player.stop();
				}
			    break;
			case TelephonyManager.CALL_STATE_IDLE: 		break;
			case TelephonyManager.CALL_STATE_RINGING: 
				if(media_player.isPlaying()) {
					media_player.stop();
				}
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};
	private TelephonyManager mgr;
	private Context context;

	public static MediaPlayer media_player;
	
	public AlarmSoundAdapter(Context _context) {
		context = _context;
		
		// The static field outlives instances, so the old player is released before the reference
		// is replaced.
		if(media_player != null) {
			media_player.release();
		}
		media_player = new MediaPlayer();	
			
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a telephony service the adapter still works, but calls no longer stop playback.
		if(mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } 
	}
	
	static class ViewHolder{
		public TextView name;
		public ImageView imageIcon ;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;		
		// New rows inflate the layout and find both views once; recycled rows reuse the holder
		// stored in the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.spinneritem, null);
			holder.name = (TextView)convertView.findViewById(R.id.textView1);
			holder.imageIcon = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.imageIcon.setTag(position);
			convertView.setTag(holder);
			
		}try{
			holder = (ViewHolder) convertView.getTag();
			holder.name.setText(soundName[position]);
		     
			// Set on every bind so the click handler captures this row's position.
			holder.imageIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    //check if its already playing then first stop it
					if(media_player.isPlaying()){
						media_player.stop();
						
					} System.out.println(position);
					playSound();
				}
			});
		}catch(ArrayIndexOutOfBoundsException e){	e.printStackTrace(); }
			
		
		
		return convertView;
	}

	@Override
	public int getCount() {		return soundName.length;	}

	/**
	 * No item object or stable id is exposed; callers work by position.
	 */
	@Override
	public Object getItem(int position) {	return null;	}

	@Override
	public long getItemId(int position) {	return 0;	}
	
	// Play Sound
	private void playSound(){
		media_player.start();
	}
}
