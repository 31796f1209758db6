package com.valvaro.bus.mvp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linearlistview.LinearListView;
import com.valvaro.bus.R;
import com.valvaro.bus.listeners.CityPointsCallback;
import com.valvaro.bus.mvp.adapter.BusCityPointsAdapter;
import com.valvaro.bus.mvp.model.BusCityPointsData;

import org.parceler.Parcels;

import java.util.List;

/**
 * One list of boarding or dropping points of a city; a tapped point goes to the host activity.
 */
public class BusCityPointFragment extends Fragment {

    private static final String CITY_POINTS_KEY = "bus_city_points";
    private static final String CITY_NAME_KEY = "bus_city_name";
    private static final String POINT_TYPE_KEY = "bus_city_point_type";
    static final String BOARDING_POINT_TYPE = "bus_boarding_point_picker";

    private BusCityPointsAdapter adapter;
    private CityPointsCallback callback;

    /**
     * The type is the fragment's tag: "bus_boarding_point_picker" for boarding points, else
     * dropping points.
     */
    public static BusCityPointFragment newInstance(List<BusCityPointsData.BusCityData> cityData, String cityName, String type) {
        BusCityPointFragment fragment = new BusCityPointFragment();
        Bundle args = new Bundle();
        args.putParcelable(CITY_POINTS_KEY, Parcels.wrap(cityData));
        args.putString(CITY_NAME_KEY, cityName);
        args.putString(POINT_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof CityPointsCallback) {
            callback = (CityPointsCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_bus_city_points, container, false);
        Bundle args = getArguments();
        List<BusCityPointsData.BusCityData> cities = Parcels.unwrap(args.getParcelable(CITY_POINTS_KEY));
        TextView title = (TextView) view.findViewById(R.id.tz_bus_city_points_title);
        title.setText(getString(isBoardingPoint() ? R.string.tz_bus_boarding_points_title : R.string.tz_bus_dropping_points_title,
                args.getString(CITY_NAME_KEY)));
        LinearListView list = (LinearListView) view.findViewById(R.id.tz_bus_city_points_list);
        adapter = new BusCityPointsAdapter(getActivity(), cities);
        list.setAdapter(adapter);
        list.setOnItemClickListener(BusCityPointItemClickListener.create(this));
        return view;
    }

    private boolean isBoardingPoint() {
        return BOARDING_POINT_TYPE.equals(getArguments().getString(POINT_TYPE_KEY));
    }

    static void onItemClick(BusCityPointFragment fragment, LinearListView list, View view, int index, long id) {
        BusCityPointsData.BusCityData city = fragment.adapter.getCity(index);
        if (city != null && fragment.callback != null) {
            fragment.callback.onPointSelected(city, fragment.isBoardingPoint());
        }
    }
}
