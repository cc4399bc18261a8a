/*
 * Holds the latest server-list result in LiveData; postResult uses postValue, so observers receive
 * it on the main thread.
 */
package com.brilanex.yutang.Fragment.kaifu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilanex.bean.campagin.kaifu.KaifuResultBean;

public class KaifuViewModel extends ViewModel {
    public MutableLiveData<KaifuResultBean> resultLiveData=new MutableLiveData<>();

    public void postResult(KaifuResultBean resultBean){
        resultLiveData.postValue(resultBean);
    }
}
