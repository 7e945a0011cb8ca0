/*
 * Turns a fixed kind code into a payment-type string and passes it to the onSelect callback each
 * time it is invoked.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evtaria.bamanbefrosh.BamanBefroshApp;
import net.evtaria.bamanbefrosh.data.model.DataTransactionOne;
import net.evtaria.bamanbefrosh.data.model.TransactionOne;

public final class PaymentTypeProvider implements Function0 {
    /**
     * Kind 0 gives "wallet", and kinds 1 and 2 both give "bank". Any other value reads the pay
     * type from the app-wide BamanBefroshApp.transaction.
     */
    public final int kind;
    public final Function1 onSelect;

    public PaymentTypeProvider(Function1 function1, int i) {
        this.kind = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        String str;
        DataTransactionOne data;
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("wallet");
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("bank");
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke("bank");
                return Unit.INSTANCE;
            default:
                // The transaction is read when invoke runs, not at construction, so the result
                // reflects whatever transaction is stored when the callback fires. The
                // transaction, its data and its pay type may each be null.
                TransactionOne transactionOne = BamanBefroshApp.transaction;
                // Falls back to the literal "null" when no pay type is known
                if (transactionOne == null || (data = transactionOne.getData()) == null || (str = data.getPayType()) == null) {
                    str = "null";
                }
                this.onSelect.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
