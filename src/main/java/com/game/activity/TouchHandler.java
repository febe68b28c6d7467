/*
 * Queues touches from the UI thread in a locked list that another thread drains, so no event is
 * lost or read twice. Each MotionEvent becomes one TouchEvent with its masked action and the first
 * pointer's position.
 */
package com.game.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.game.core.TouchEvent;
import com.game.core.TouchInput;

// The view's touch listener. MotionEvent's down, up and move actions are 0, 1 and 2, the
// types that screens handle; positions are scaled to logical units.
public class TouchHandler implements TouchInput, View.OnTouchListener {

	final float scaleX;
	final float scaleY;
	final List<TouchEvent> events = new ArrayList<TouchEvent>();

	public TouchHandler (GameActivity game, GameView view, float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		// Registering here means building the handler is enough to receive touches.
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch (View v, MotionEvent event)
	{
		TouchEvent e = new TouchEvent ();
		e.type = event.getActionMasked();
		// Truncates after scaling, e.g. x 100 at scaleX 1.125 gives 112.
		e.x = (int) (event.getX() * scaleX);
		e.y = (int) (event.getY() * scaleY);
		synchronized (events)
		{
			events.add(e);
		}
		// Returning true consumes the event, so the view keeps sending the rest of the gesture.
		return true;
	}

	@Override
	public List<TouchEvent> getTouchEvents ()
	{
		synchronized (events)
		{
			// Copies and clears under one lock, so an event added meanwhile waits for the next
			// call.
			List<TouchEvent> list = new ArrayList<TouchEvent>(events);
			events.clear();
			return list;
		}
	}
}
