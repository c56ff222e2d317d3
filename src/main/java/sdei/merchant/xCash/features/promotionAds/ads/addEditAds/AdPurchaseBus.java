/*
 * Serializable event carrying the deposit details of a finished ad purchase. AddAdsActivity
 * receives it over EventBus and reads the deposit amount and transaction id from it.
 */
package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import java.io.Serializable;

import sdei.merchant.xCash.features.home.deposit.newDeposit.DepositBankModel;

public class AdPurchaseBus implements Serializable
{
    private DepositBankModel depositBankModel;

    public AdPurchaseBus(DepositBankModel depositBankModel) {
        this.depositBankModel = depositBankModel;
    }

    public DepositBankModel getDepositBankModel() {
        return depositBankModel;
    }
}
