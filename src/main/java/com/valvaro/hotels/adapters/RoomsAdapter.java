/*
 * Backs a room and guest picker in which each row edits one Room: its adult and child counters, a
 * remove cross, and one age spinner per child. The rows change the Room objects in rooms directly,
 * so getRooms returns the edited state; the second constructor starts from clones of the given
 * rooms. addRoom appends at the tail and a row's cross removes the tail, and both re-emit the room
 * count on roomCountSubject, which binding the last row also does. updateRoomViews enables or
 * disables each row's plus and minus buttons to keep counts within the per-room limits.
 */
package com.valvaro.hotels.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.models.Room;

import java.util.ArrayList;
import java.util.List;

public class RoomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These limits are enforced only through button enabling in updateRoomViews; the click
     * handlers change the counts without checking them.
     */
    private static final int MIN_ADULTS = 1;
    private static final int DEFAULT_ADULTS = 2;
    private static final int MIN_CHILDREN = 0;
    private static final int DEFAULT_CHILDREN = 0;
    private static final int MAX_GUESTS_PER_ROOM = 4;
    /**
     * Used only for the limit toast in addRoom; it stays 0, and trackingId stays null, with the
     * one-argument constructor.
     */
    private int maxRooms;
    private String trackingId;

    /**
     * The bind callbacks change this list and its rooms in place; getRooms hands out this same
     * list.
     */
    List<Room> rooms;
    Context context;

    /**
     * Carries the current number of rooms; as a PublishSubject it reaches only the subscribers
     * present when a value is emitted.
     */
    rx.subjects.PublishSubject<Integer> roomCountSubject;

    public RoomsAdapter(Context context) {
        this.context = context;
        roomCountSubject = rx.subjects.PublishSubject.create();
        rooms = new ArrayList<>();
        // Starts with a single room numbered 1, so addRoom always has a previous last room to
        // update.
        rooms.add(new Room(1));
    }

    public RoomsAdapter(Context context, String trackingId, @NonNull List<Room> rooms,
                        int maxRooms) {
        this.context = context;
        this.trackingId = trackingId;
        this.maxRooms = maxRooms;
        // Works on a new list of clone() results rather than on the caller's list.
        this.rooms = copyRooms(rooms);
        // An empty input still ends up with one room numbered 1.
        if (this.rooms.isEmpty()) {
            this.rooms.add(new Room(1));
        }
        roomCountSubject = rx.subjects.PublishSubject.create();
    }

     /**
      * The adult and child rows reuse the same inner ids, so each counter and button is looked up
      * inside its own row view and not in itemView.
      */
     class RoomViewHolder extends RecyclerView.ViewHolder {
        TextView roomNumberText;
        TextView adultsCountText;
        TextView childrenCountText;
        LinearLayout childDetailsLayout;
        View adultsRow;
        View childrenRow;
        ImageView adultPlusButton;
        ImageView adultMinusButton;
        ImageView childPlusButton;
        ImageView childMinusButton;
        ImageView removeRoomButton;


        public RoomViewHolder(View itemView) {
            super(itemView);
            roomNumberText = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_room_number);
            roomNumberText = (TextView) itemView.findViewById(ResourceIds.IdRes.tv_room_number);
            adultsRow = itemView.findViewById(ResourceIds.IdRes.adults_plus_minus);
            childrenRow = itemView.findViewById(ResourceIds.IdRes.children_plus_minus);
            adultsCountText = (TextView) adultsRow.findViewById(ResourceIds.IdRes.hotels_guest_counter);
            childrenCountText = (TextView) childrenRow.findViewById(ResourceIds.IdRes.hotels_guest_counter);
            adultPlusButton = (ImageView) adultsRow.findViewById(ResourceIds.IdRes.hotels_guest_plus);
            adultMinusButton = (ImageView) adultsRow.findViewById(ResourceIds.IdRes.hotels_guest_minus);
            childPlusButton = (ImageView) childrenRow.findViewById(ResourceIds.IdRes.hotels_guest_plus);
            childMinusButton = (ImageView) childrenRow.findViewById(ResourceIds.IdRes.hotels_guest_minus);
            removeRoomButton = (ImageView) itemView.findViewById(ResourceIds.IdRes.btn_remove_room);
            childDetailsLayout = (LinearLayout) itemView.findViewById(ResourceIds.IdRes.ll_child_details);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.tz_hotel_room_view, parent, false);
        RoomViewHolder roomViewHolder = new RoomViewHolder(view);
        return roomViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Room room = rooms.get(position);
        final RoomViewHolder roomViewHolder = (RoomViewHolder) holder;

        // Holders are recycled, so the child rows and texts left from another room are cleared
        // before this room's values go in; without this, child rows would pile up.
        resetRoomViews(roomViewHolder);

        /**
         * Check for the last element in the list and emit the latest data for room count
         */
        if (position == rooms.size() - 1) {
            roomCountSubject.onNext(rooms.size());
        }
        // The label uses the Room's own number, not the adapter position.
        roomViewHolder.roomNumberText.setText("Room " + rooms.get(position).roomNumber);
        if (room.showDelete) {
            roomViewHolder.removeRoomButton.setVisibility(View.VISIBLE);
        } else {
            roomViewHolder.removeRoomButton.setVisibility(View.GONE);
        }
        /* Initialise the adult and children count that needs to be displayed. In case user has already set
         the values, the default selected counts are set from that information*/
        if (room.adults.adultCount == -1) {
            // A count of -1 means not yet set and is replaced inside the Room itself, so later
            // binds keep it. For example, a room with both counts at -1 shows 2 adults and 0
            // children.
            room.adults.adultCount = DEFAULT_ADULTS;
        }
        if (room.children.childrenCount == -1) {
            room.children.childrenCount = DEFAULT_CHILDREN;
        }
        roomViewHolder.adultsCountText.setText(String.valueOf(room.adults.adultCount));
        roomViewHolder.childrenCountText.setText(String.valueOf(room.children.childrenCount));

        updateRoomViews(room, roomViewHolder);

        // When StringUtils.isEmptyList reports the list empty, a new list replaces it, so the
        // spinner callbacks always have a list to write into.
        if (StringUtils.isEmptyList(room.childList)) {
            room.childList = new ArrayList<>();
        }
        // Rebuilds one spinner row per stored child, numbered from 1 and preselected with that
        // child's age.
        for (int i = 0; i < room.childList.size(); i++) {
            RelativeLayout childDetailsLayout =
                    createChildRow(roomViewHolder.childDetailsLayout, room.childList, i + 1);
            roomViewHolder.childDetailsLayout.addView(childDetailsLayout);
        }

        /*
         * This callback listens to the "x" (cross) icon of a room.
         * It removes the last room from the list and calls notifyItemRemoved(),
         * so that the recyclerview updates its Ui accordingly. The new last room
         * shows its cross icon unless it is the only room left.
         * It also notifies the room count subject
         * */

        roomViewHolder.removeRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemRemoved(rooms.size() - 1);
                rooms.remove(rooms.size() - 1);
                if (rooms.size() != 1) {
                    rooms.get(rooms.size() - 1).showDelete = true;
                }
                // Redraws the new last row so that a change to its showDelete flag takes effect.
                notifyItemChanged(rooms.size() - 1);
                roomCountSubject.onNext(rooms.size());
            }
        });
        roomViewHolder.adultPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no bound check here, because updateRoomViews disables this button once the
                // room holds four guests.
                room.adults.adultCount += 1;
                updateRoomViews(room, roomViewHolder);
            }
        });
        roomViewHolder.adultMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, the minus button is disabled when only one adult is left.
                room.adults.adultCount -= 1;
                updateRoomViews(room, roomViewHolder);
            }
        });
        roomViewHolder.childPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised first so the new row carries it as its label; for example,
                // going from 1 to 2 children adds a row for child 2. The matching Child entry is
                // written by that row's spinner listener when a selection is reported, not here.
                room.children.childrenCount += 1;
                updateRoomViews(room, roomViewHolder);
                RelativeLayout childDetailsLayout =
                        createChildRow(roomViewHolder.childDetailsLayout, room.childList, room.children.childrenCount);

                roomViewHolder.childDetailsLayout.addView(childDetailsLayout);
            }
        });
        roomViewHolder.childMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the count before the decrement, so index count-1 is the last child row;
                // with 3 children, the row at index 2 and the last Child entry are removed.
                roomViewHolder.childDetailsLayout.removeViewAt(room.children.childrenCount - 1);
                room.childList.remove(room.childList.size() - 1);
                room.children.childrenCount -= 1;
                updateRoomViews(room, roomViewHolder);
            }
        });

    }

    /**
     * Clears the room label, shows the default counts and removes every child row.
     */
    private void resetRoomViews(RoomViewHolder roomViewHolder) {
        roomViewHolder.roomNumberText.setText("");
        roomViewHolder.adultsCountText.setText(String.valueOf(DEFAULT_ADULTS));
        roomViewHolder.childrenCountText.setText(String.valueOf(DEFAULT_CHILDREN));
        roomViewHolder.childDetailsLayout.removeAllViews();
    }

    /*
     * Logic for enabling/disabling the +/- buttons according to the room guests and children count respectively
     * */
    final void updateRoomViews(Room room, RoomViewHolder holder) {
        // Example: 2 adults and 2 children sum to 4, so both plus buttons are disabled; with 1
        // adult and 0 children, both minus buttons are disabled.
        int adultCount = room.adults.adultCount;
        int childCount = room.children.childrenCount;
        int sum = adultCount + childCount;

        if (sum == MAX_GUESTS_PER_ROOM) {
            holder.adultPlusButton.setEnabled(false);
            holder.childPlusButton.setEnabled(false);
        } else {
            holder.adultPlusButton.setEnabled(true);
            holder.childPlusButton.setEnabled(true);
        }

        if (adultCount == MIN_ADULTS) {
            holder.adultMinusButton.setEnabled(false);
        } else {
            holder.adultMinusButton.setEnabled(true);
        }
        if (childCount == MIN_CHILDREN) {
            holder.childMinusButton.setEnabled(false);
        } else {
            holder.childMinusButton.setEnabled(true);
        }
        // Also refreshes both counter texts, so a click handler only needs to call this after
        // changing a count.
        holder.adultsCountText.setText(String.valueOf(adultCount));
        holder.childrenCountText.setText(String.valueOf(childCount));
    }


    @Override
    public int getItemCount() {
        // Reports zero when rooms is null.
        return rooms == null ? 0 : rooms.size();
    }


    /**
     * Adds another room: the previous last room hides its remove (cross) button and the added room,
     * now last in the list, shows it. A toast is shown once the maximum number of rooms is reached.
     */
    public void addRoom() {
        // Requires at least one room, because the previous last room is read at index - 1. For
        // example, with 2 rooms the added one becomes Room 3.
        int index = rooms.size();
        rooms.get(index - 1).showDelete = false;
        rooms.add(new Room(index + 1));
        // Logs the click through HotelErrorReporter with the tracking id and the new room count.
        HotelErrorReporter.logError(ResourceIds.StringIds.tz_hotel_add_room_clicked,
                trackingId,
                String.valueOf(rooms.size()),
                "",
                "",
                "");
        rooms.get(rooms.size() - 1).showDelete = true;
        // The insert adds the new row, and the change on the row before it redraws that row
        // without its cross.
        notifyItemInserted(rooms.size() - 1);
        notifyItemChanged(rooms.size() - 2);
        roomCountSubject.onNext(rooms.size());
        // The toast fires when the count equals maxRooms, with maxRooms inserted into the
        // resource's format string.
        if(rooms.size()== maxRooms){
            String text = context.getResources().getString(ResourceIds.StringIds.tz_toast_max_rooms_allowed);
            ZalretoApplication.getInstance().showToast(String.format(text, maxRooms));
        }
    }


    /**
     * Depending on the child number of the room, a relative layout is created through inflation.
     * It holds a spinner which lists the ages that need to be provided for a child. 0-11 is the range of years
     */
    final RelativeLayout createChildRow(LinearLayout childDetailsLayout, @NonNull final List<Room.Child> children, final int childNumber) {
        // Inflated against childDetailsLayout for its layout params but not attached; callers add
        // the returned row themselves.
        RelativeLayout childDetailsRow =
                (RelativeLayout) LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.tz_view_child_details, childDetailsLayout, false);

        TextView childNumberText = (TextView) childDetailsRow.findViewById(ResourceIds.IdRes.tv_age_title);
        childNumberText.setText(String.format(context.getResources()
                .getString(ResourceIds.StringIds.tz_age_of_child), String.valueOf(childNumber)));

        Spinner spinner = (Spinner) childDetailsRow.findViewById(ResourceIds.IdRes.spinner_child_age);
        // ages feeds the spinner and ageLabels maps the same positions to ages: position 0 is
        // under one year, 1 is one year, and 2 to 11 use the formatted years label.
        final android.support.v4.util.ArrayMap<Integer, String> ageLabels = new android.support.v4.util.ArrayMap<>();
        List<String> ages = new ArrayList<>();
        ages.add(context.getResources().getString(ResourceIds.StringIds.tz_less_than_one_year));
        ages.add(context.getResources().getString(ResourceIds.StringIds.tz_one_year));
        ageLabels.put(0, context.getResources().getString(ResourceIds.StringIds.tz_less_than_one_year));
        ageLabels.put(1, context.getResources().getString(ResourceIds.StringIds.tz_one_year));
        for (int i = 2; i < 12; i++) {
            ages.add(String.format(context.getResources().getString(ResourceIds.StringIds.tz_years), i));
            ageLabels.put(i, String.format(context.getResources().getString(ResourceIds.StringIds.tz_years), i));
        }
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, ages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Preselects a stored age only when this child already has an entry, by finding the
        // ageLabels index whose key equals that age.
        if (children.size() > childNumber - 1) {
            for (int i = 0; i < ageLabels.size(); i++) {
                if (children.get(childNumber - 1).age == ageLabels.keyAt(i)) {
                    spinner.setSelection(i);
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // childNumber counts from 1, so a row whose child has no entry yet appends one and
                // any other row replaces its entry. ArrayMap orders integer keys by hash, which
                // for an Integer is its value, so keyAt(position) equals position here; for
                // example, picking position 5 records age 5.
                if (children.size() <= childNumber - 1) {
                    children.add(new Room.Child(ageLabels.keyAt(position)));
                } else {
                    children.set(childNumber - 1, new Room.Child(ageLabels.keyAt(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return childDetailsRow;
    }


    public rx.subjects.PublishSubject<Integer> getRoomCountSubject() {
        return roomCountSubject;
    }

    /**
     * Returns the live list, including every edit made through the rows.
     */
    public List<Room> getRooms() {
        return rooms;
    }

    /**
     * Builds a new list of each room's clone(); when clone throws, the stack trace is printed and
     * that room is skipped.
     */
    private List<Room> copyRooms(List<Room> rooms) {
        List<Room> roomsCopy = new ArrayList<>();
        for (Room room : rooms) {
            try {
                roomsCopy.add(room.clone());
            } catch (CloneNotSupportedException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        return roomsCopy;
    }
}
