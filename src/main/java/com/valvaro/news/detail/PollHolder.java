/*
 * Poll row that shows either the option picker or the results, depending on the poll's
 * selectedOption, and forwards option picks from the picker to optionSubject. bind ends by
 * emitting -1 on optionSubject.
 */
package com.valvaro.news.detail;

import android.view.View;

import com.valvaro.news.R;
import com.valvaro.news.data.Poll;
import com.valvaro.news.poll.PollOpinionView;
import com.valvaro.news.poll.PollResultView;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class PollHolder extends BaseItemHolder<Poll> {

    private final PollOpinionView opinion;
    private final PollResultView pollResult;
    private final PublishSubject<Integer> optionSubject;

    public PollHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject, PublishSubject<Integer> optionSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);

        this.optionSubject = optionSubject;

        opinion = (PollOpinionView) itemView.findViewById(R.id.news_opinion);
        pollResult = (PollResultView) itemView.findViewById(R.id.poll_result);

        /*
        RxJava Observables implementation
         */

        subscriptions.add(
                opinion.getOptionsObservable().subscribe(integer -> optionSubject.onNext(integer)));
    }

    @Override
    public void bind(Poll poll) {
        super.bind(poll);

        // A selectedOption of 1 selects the results view; any other value, including 0 and -1,
        // shows the picker.
        if (poll.selectedOption != 1) {
            opinion.setVisibility(View.VISIBLE);
            opinion.setQuestionText(poll.question);
            opinion.addOptions(opinion.getContext(), poll.options.size());
            opinion.setPollTitle(poll.title);

            // Option slots are numbered from 1, so option i of the list goes to slot i + 1.
            for (int i = 0; i < poll.options.size(); i++) {
                opinion.setOptionText(i + 1, poll.options.get(i).name);
            }
            // -1 hides the picker's progress and is then rewritten to 0 on the poll object itself,
            // so the progress is hidden here only on the first bind of that poll.
            if (poll.selectedOption == -1) {
                poll.selectedOption = 0;
                opinion.hideProgress();
            }
        } else {
            opinion.setVisibility(View.GONE);
            pollResult.setVisibility(View.VISIBLE);
            pollResult.setPollTitle(poll.title);
            pollResult.setQuestionText(poll.question);
            // The opinion view's context is used for the result view as well; both come from the
            // same item view.
            pollResult.setOptionCount(opinion.getContext(), poll.options.size());

            for (int i = 0; i < poll.options.size(); i++) {
                pollResult.setOptionText(i + 1, poll.options.get(i).name);
                pollResult.setOptionResultText(i + 1, poll.options.get(i).description);
                pollResult.setOptionProgress(i + 1, poll.options.get(i).votes);
            }
        }
        // -1 is emitted after every bind, in both branches.
        optionSubject.onNext(-1);
    }
}
