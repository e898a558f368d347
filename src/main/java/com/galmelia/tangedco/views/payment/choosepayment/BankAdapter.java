package com.galmelia.tangedco.views.payment.choosepayment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BankInfo;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.payment.BillPaymentPresenter;

import java.util.List;

/**
 * The banks to pay through, one cell each, under the section headers the list holds (code
 * "header"). Tapping a bank marks it and hands it to the presenter.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankHolder> {

    private static final String HEADER = "header";

    private final Context context;
    private final List<BankInfo> banks;
    private final BillPaymentPresenter presenter;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public BankAdapter(Context context, List<BankInfo> banks, BillPaymentPresenter presenter) {
        this.context = context;
        this.banks = banks;
        this.presenter = presenter;
    }

    @Override
    public BankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(BankHolder holder, final int position) {
        final BankInfo bank = banks.get(position);
        holder.name.setText(bank.getDescription());
        if (HEADER.equals(bank.getCode())) {
            holder.name.setTypeface(null, Typeface.BOLD);
            holder.itemView.setBackgroundColor(0);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setTypeface(null, Typeface.NORMAL);
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.colorAccent) : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                presenter.selectBank(bank);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    static class BankHolder extends RecyclerView.ViewHolder {
        final TextView name;

        BankHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
