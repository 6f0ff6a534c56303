/*
 * Inflates the topic layout through data binding and holds the label bean given by
 * setTopicLabelBean, which the shown code stores but never reads. Neither getTAG nor getScrollView
 * supplies a value; both return null.
 */
package tlz.com.app.ericdress.mvvm.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tlz.com.app.ericdress.R;
import tlz.com.app.ericdress.databinding.FragmentTopicBinding;
import tlz.com.app.ericdress.models.item.TopicLabelBean;
import tlz.com.app.ericdress.mvvm.view.base.BaseFragment;
import tlz.com.app.ericdress.utils.LogUtil;

public class TopicFragment extends BaseFragment{
   private FragmentTopicBinding binding;
    //标签栏目数据
    private TopicLabelBean topicLabelBean;
    public TopicFragment(){
    }
    /**
     * Only stores the reference; call it before the fragment is shown if later code reads the
     * bean.
     */
    public void setTopicLabelBean(TopicLabelBean topicLabelBean){
        this.topicLabelBean=topicLabelBean;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the fragment manager adds the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic, container, false);
        LogUtil.d("mytag","create111");
        return binding.getRoot();
    }

    @Override
    public String getTAG() {
        // Returns null instead of a tag name.
        return null;
    }

    public View getScrollView(){
        return null;
    }

}
