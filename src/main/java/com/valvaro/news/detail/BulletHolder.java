/*
 * Shows a bullet list by giving a LinearListView a BulletAdapter, and sends true on closeSubject
 * when the row is tapped.
 */
package com.valvaro.news.detail;

import android.view.View;

import com.zalreto.utilities.rx.ViewObservables;
import com.linearlistview.LinearListView;
import com.valvaro.news.R;
import com.valvaro.news.adapter.BulletAdapter;
import com.valvaro.news.data.Bullet;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class BulletHolder extends BaseItemHolder<Bullet> {

    private final LinearListView bulletList;

    public BulletHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);
        bulletList = (LinearListView) itemView.findViewById(R.id.bullet);
        /*
        RxJava Observables implementation
         */

        subscriptions.add(
                ViewObservables.throttledClicks(itemView)
                        .subscribe(aVoid -> closeSubject.onNext(true)));
    }


    @Override
    public void bind(Bullet bullet) {
        super.bind(bullet);
        // A new adapter is built on each bind from the bullet's data and type, and it gets the
        // same text sizes, subscriptions and close observer so its items behave like the other
        // rows.
        bulletList.setAdapter(new BulletAdapter(bulletList.getContext(), bullet.data, bullet.type, this.textSizes, this.subscriptions, this.closeSubject));
    }


}
