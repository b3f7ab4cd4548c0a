/*
 * Backs the payment-card screen. loadCards, deleteCard and loadAds each send one request, and the
 * answers come back through onResultOk and onResultError, which dispatch by use-case tag to the
 * fragment's View2 callbacks. Three fields carry state between calls: the card being deleted, the
 * limit from the last good list, and whether the ads are known to be empty. Only the latest card
 * passed to deleteCard is remembered.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.request.CreditCardContainerRequest;
import com.selritix.jollychic.pay.request.DelCreditCardRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardContainerModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.DelCreditCardModel;

public class PaymentCardManagePresenter extends BasePresenter implements PaymentCardManageContract.Presenter {

    /**
     * Set by deleteCard and read by onDeleteResult to tell the view which card to remove.
     */
    private CreditCardModel currDelCreditCard;
    /**
     * Stays zero until a card list with OK server data arrives, so before then every count is at
     * the limit.
     */
    private int cardLimit;
    /**
     * Only ever set to true, after an empty or failed ad answer. Nothing here resets it.
     */
    private boolean isAdEmpty;
    
    public PaymentCardManagePresenter(BaseView activityView) {
        super(activityView);
    }

    @Override
    public PresenterMarker getSub() {
        return asContract();
    }

    public PaymentCardManageContract.Presenter asContract(){
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel){
        // Tags 138, 168 and 167 are handled and return true. Any other tag returns false.
        switch (resultOkModel.getUseCaseTag()){
            case 138:
                onAdResult(resultOkModel);
                return true;

            case 168:
                onCardListResult(resultOkModel);
                return true;

            case 167:
                onDeleteResult(resultOkModel);
                return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel){
        boolean isBeProcessed = false;
        // Process loading is hidden for every error before dispatch. Unknown tags return false.
        getView().hideProcessLoading();
        switch (resultErrorModel.getUseCaseTag()) {
            case 138:
                isAdEmpty = true;
                ((PaymentCardManageContract.View2) getView().getSub()).hideAd();
                isBeProcessed = true;
                break;

            case 168:
            case 167:
                ((PaymentCardManageContract.View2) getView().getSub()).showNetError();
                isBeProcessed = true;
                break;
        }
        return isBeProcessed;
    }

    private void onCardListResult(ResultOkModel resultOkModel){
        // The page loader is hidden before the list is shown, and the view's hideLoading reads
        // isAdEmpty at that moment.
        getView().hideLoading();
        getView().hideProcessLoading();

        CreditCardContainerModel container = (CreditCardContainerModel) resultOkModel.getResult();
        if(container.isServerDataOk()){
            cardLimit = container.getCardLimit();
            ((PaymentCardManageContract.View2) getView().getSub()).showCardList(container.getCreditCardList());
        } else {
            getView().showErrorMsg(container.getMessage());
        }
    }

    private void onDeleteResult(ResultOkModel resultOkModel){
        getView().hideProcessLoading();
        DelCreditCardModel delResult = (DelCreditCardModel) resultOkModel.getResult();
        // Both the server status and the delete flag must be OK. Otherwise the server message is
        // shown as an error and the list stays unchanged.
        if(delResult.isServerDataOk() && delResult.isDelSuccess()){
            getView().showMsg(delResult.getMessage());
            ((PaymentCardManageContract.View2) getView().getSub()).showDeletedCard(currDelCreditCard);
        } else {
            getView().showErrorMsg(delResult.getMessage());
        }
    }

    private void onAdResult(ResultOkModel resultOkModel){
        HomeAdContainerModel adContainer = (HomeAdContainerModel) resultOkModel.getResult();
        // A null container or an empty ad list marks the ads empty. The container is still passed
        // to showAd, which hides the area in that case.
        if(adContainer == null || ListUtils.isEmpty(adContainer.getHomeAdList())){
            isAdEmpty = true;
        }
        ((PaymentCardManageContract.View2) getView().getSub()).showAd(adContainer);
    }

    @Override
    public void loadCards() {
        executeUseCase(new CreditCardContainerRequest(createUseCaseBundle(),
                RepositoryProvider.getMessageRepository()));
    }

    @Override
    public void deleteCard(CreditCardModel card) {
        currDelCreditCard = card;
        executeUseCase(new DelCreditCardRequest(createUseCaseBundle(),
                        RepositoryProvider.getMessageRepository()),
                new DelCreditCardRequest.DelCreditCardParams(card.getAuthCardId()));
    }

    @Override
    public void loadAds() {
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(),
                        RepositoryProvider.getCartRepository()),
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(18)
                        .withExtras(createExposureMap())
                        .build());
    }

    @Override
    public boolean isCardLimitReached(int currentCardNum) {
        // With a limit of 5, a count of 4 gives false, and 5 or more gives true.
        return cardLimit <= currentCardNum;
    }

    @Override
    public int getCardLimit() {
        return cardLimit;
    }

    @Override
    public boolean isAdEmpty() {
        return isAdEmpty;
    }
}
