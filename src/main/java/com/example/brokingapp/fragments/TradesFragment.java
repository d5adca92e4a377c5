/*
 * Shows the signed-in user's trades in a list. The user can narrow the list by a date window
 * chosen from a spinner, exit an open trade, and export open trades as a CSV file through a share
 * chooser. loadTrades fetches trades from the server and splits them into openTrades and
 * closedTrades. Each filter then refills filteredTrades from those lists and installs a new
 * TradeAdapter whose exit callback is handleExitTrade. A successful exit moves the trade from the
 * open list to the closed list and reapplies the spinner's current choice, while the "custom"
 * choice chains two date dialogs that store the range in startDate and endDate before
 * applyCustomFilter runs.
 */
package com.example.brokingapp.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.brokingapp.R;
import com.example.brokingapp.adapters.TradeAdapter;
import com.example.brokingapp.database.TradeEntity;
import com.example.brokingapp.models.ApiResponse;
import com.example.brokingapp.network.ApiClient;
import com.example.brokingapp.network.SharedPrefManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TradesFragment extends Fragment {
    private RecyclerView recyclerView;
    private Spinner spinnerFilter;
    private ImageButton exportBtn;
    /**
     * openTrades and closedTrades hold the server's trades split by isExited. Every filter reads
     * from them, and only loadTrades and handleExitTrade change them.
     */
    private List<TradeEntity> openTrades = new ArrayList<>();
    private List<TradeEntity> closedTrades = new ArrayList<>();
    /**
     * filteredTrades is the list handed to each new TradeAdapter; it is cleared and refilled in
     * place on every filter.
     */
    private List<TradeEntity> filteredTrades = new ArrayList<>();
    private TradeAdapter adapter;

    /**
     * startDate and endDate keep the custom range between the two dialogs and preset each dialog
     * to the last chosen day; before any pick, both hold the time the fragment was created.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();

    /**
     * The launcher is registered as a field initializer, because registerForActivityResult must be
     * called before the fragment is created. Export runs only when both storage permissions are
     * granted, and getOrDefault treats a permission missing from the result as denied.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                boolean writeGranted = result.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
                boolean readGranted = result.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false);

                // It exports openTrades rather than the filtered list, so the spinner's current
                // choice has no effect on the file.
                if (writeGranted && readGranted) exportToCSV(openTrades);
                else Toast.makeText(requireContext(), "Storage permission required to export CSV", Toast.LENGTH_SHORT).show();
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trades, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerViewTrades);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        exportBtn = view.findViewById(R.id.btnExportCSV);
        spinnerFilter = view.findViewById(R.id.spinnerFilter);

        // requestStoragePermissions decides by Android version whether a permission prompt comes
        // before the export.
        exportBtn.setOnClickListener(v -> requestStoragePermissions());

        // Spinner entries come from R.array.filter_options, and their text goes to
        // filterTradesByDate, which compares it case-insensitively with today, weekly, monthly,
        // yearly, closed and custom.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(),
                R.array.filter_options,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(adapter);

        spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner reports its initial selection as soon as the adapter is set, before
                // trades arrive; the guard skips filtering until loadTrades has filled either list.
                if (!openTrades.isEmpty() || !closedTrades.isEmpty()) {
                    String selected = parent.getItemAtPosition(position).toString();
                    filterTradesByDate(selected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Loading starts last, after the views and listeners exist, because its callback fills
        // recyclerView.
        loadTrades();
    }

    /**
     * Sends a market sell of the whole quantity at the trade's current price, or at its entry
     * price when currentPrice is null. Example: quantity 10, currentPrice null and price 25.5 send
     * price 25.5, and the toast reports 255.0 added.
     */
    private void handleExitTrade(TradeEntity trade) {
        int userId = SharedPrefManager.getInstance(requireContext()).getUserId();

        float currentPrice = (trade.currentPrice != null) ? trade.currentPrice : trade.price;
        float totalExitAmount = trade.quantity * currentPrice;

        Map<String, Object> tradeData = new HashMap<>();
        tradeData.put("user_id", userId);
        tradeData.put("symbol", trade.symbol);
        tradeData.put("name", trade.name);
        tradeData.put("quantity", trade.quantity);
        tradeData.put("price", currentPrice);
        tradeData.put("type", "market");
        tradeData.put("action", "sell");

        Toast.makeText(requireContext(), "Exiting trade...", Toast.LENGTH_SHORT).show();

        Call<ApiResponse> call = ApiClient.getApi().postExitTrade(tradeData);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The screen may have been left while the request was out; then nothing is shown.
                if (!isAdded()) return;
                // Success needs an HTTP 2xx status, a body, and the body's own success flag; in
                // any other case the toast shows the body's message or "Server error".
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(requireContext(), "Trade exited. $" + totalExitAmount + " added to balance.", Toast.LENGTH_SHORT).show();

                    // The local lists are updated without another server load, then the spinner's
                    // current choice is reapplied so the exited trade drops out of the open views.
                    trade.isExited = true;
                    closedTrades.add(trade);
                    openTrades.remove(trade);

                    filterTradesByDate(spinnerFilter.getSelectedItem().toString());
                } else {
                    Toast.makeText(requireContext(), "Exit failed: " + (response.body() != null ? response.body().getMessage() : "Server error"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "Network Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches every trade of the stored user id. On success both lists are cleared and rebuilt
     * from scratch, so repeated loads do not duplicate entries.
     */
    private void loadTrades() {
        int userId = SharedPrefManager.getInstance(requireContext()).getUserId();
        Call<ApiResponse> call = ApiClient.getApi().getTrades(userId);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    openTrades.clear();
                    closedTrades.clear();

                    for (TradeEntity t : response.body().trades) {
                        if (t.isExited) {
                            closedTrades.add(t);
                        } else {
                            openTrades.add(t);
                        }
                    }

                    // After each successful load the list shows today's open trades, since "today"
                    // is passed here whatever the spinner shows.
                    filterTradesByDate("today");
                } else {
                    Toast.makeText(requireContext(), "Failed to load trades from server", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(requireContext(), "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds filteredTrades for one spinner choice. The time filters keep open trades whose
     * timestamp parses and falls inside the window, while "closed" lists exited trades only.
     * Filter text that matches no case leaves the list empty.
     */
    private void filterTradesByDate(String filter) {
        filteredTrades.clear();
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        // Exited trades are listed once, whether or not any trade is still open.
        if (filter.equalsIgnoreCase("closed")) filteredTrades.addAll(closedTrades);

        // Iterates a copy so the loop is unaffected if openTrades changes during filtering.
        for (TradeEntity trade : new ArrayList<>(openTrades)) {
            try {
                // A timestamp must match this exact pattern. If it does not, or if it is null, an
                // exception is thrown, the catch logs it, that trade is skipped and the loop goes
                // on.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date tradeDate = sdf.parse(trade.timestamp);
                if (tradeDate == null) continue;

                // In each window case cal is reset from now before it is shifted, so the shift
                // does not build up from trade to trade.
                switch (filter.toLowerCase()) {
                    case "today":
                        if (isSameDay(tradeDate, now)) filteredTrades.add(trade);
                        break;
                    case "weekly":
                        // Windows count back from the current moment, not from calendar
                        // boundaries. At 15:00 on the 10th, weekly keeps trades after 15:00 on the
                        // 3rd, and after() leaves out a trade stamped exactly at the cutoff.
                        cal.setTime(now); cal.add(Calendar.DAY_OF_YEAR, -7);
                        if (tradeDate.after(cal.getTime())) filteredTrades.add(trade);
                        break;
                    case "monthly":
                        cal.setTime(now); cal.add(Calendar.MONTH, -1);
                        if (tradeDate.after(cal.getTime())) filteredTrades.add(trade);
                        break;
                    case "yearly":
                        cal.setTime(now); cal.add(Calendar.YEAR, -1);
                        if (tradeDate.after(cal.getTime())) filteredTrades.add(trade);
                        break;
                    case "closed":
                        // listed above, before the loop
                        break;
                    // This case opens the date dialog and returns at once, so no adapter is set
                    // here; applyCustomFilter sets one after both dates are picked.
                    case "custom":
                        showDatePickerDialog();
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new adapter is set on every call instead of notifying the old one, so the view always
        // reflects the rebuilt list.
        adapter = new TradeAdapter(filteredTrades, this::handleExitTrade);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Two dates count as the same day when their eight-digit year, month and day text is equal in
     * the default time zone; hours and minutes are ignored.
     */
    private boolean isSameDay(Date date1, Date date2) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return fmt.format(date1).equals(fmt.format(date2));
    }

    /**
     * Opens a dialog preset to the last chosen start day. A pick sets the start to midnight of
     * that day and opens the end-date dialog; cancelling leaves the filter unapplied.
     */
    private void showDatePickerDialog() {
        DatePickerDialog.OnDateSetListener startDateSetListener = (view, year, month, day) -> {
            startDate.set(year, month, day, 0, 0, 0);
            startDate.set(Calendar.MILLISECOND, 0);
            showEndDatePickerDialog();
        };
        new DatePickerDialog(requireContext(), startDateSetListener, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showEndDatePickerDialog() {
        DatePickerDialog.OnDateSetListener endDateSetListener = (view, year, month, day) -> {
            // The range runs from the start of the start day to the end of the end day, both
            // days included.
            endDate.set(year, month, day, 23, 59, 59);
            endDate.set(Calendar.MILLISECOND, 999);
            applyCustomFilter();
        };
        new DatePickerDialog(requireContext(), endDateSetListener, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Keeps open trades whose timestamp lies between startDate and endDate with both ends
     * included; closed trades are not considered. Example: start on the 1st at 00:00:00.000 and
     * end on the 3rd at 23:59:59.999 keep a trade stamped 23:59:59 on the 3rd, and an end before
     * the start matches no trade.
     */
    private void applyCustomFilter() {
        filteredTrades.clear();
        for (TradeEntity trade : openTrades) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date tradeDate = sdf.parse(trade.timestamp);
                if (tradeDate != null && !tradeDate.before(startDate.getTime()) && !tradeDate.after(endDate.getTime())) {
                    filteredTrades.add(trade);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        adapter = new TradeAdapter(filteredTrades, this::handleExitTrade);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Below Android 10 both storage permissions are requested, and the export continues in the
     * launcher callback; from Android 10 on the export runs directly.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        } else {
            exportToCSV(openTrades);
        }
    }

    /**
     * Builds the whole CSV in memory, writes it to a new file under the app's external files
     * directory and offers it through a share chooser. A null or empty list only shows a toast.
     */
    private void exportToCSV(List<TradeEntity> trades) {
        if (trades == null || trades.isEmpty()) {
            Toast.makeText(requireContext(), "No trades to export", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder csvData = new StringBuilder();
        // Column order here must match the order of fields appended per row; a company name that
        // holds a comma is quoted, its quotes doubled.
        csvData.append("Symbol,Company,Action,Type,Quantity,Price,Total,Timestamp\n");

        for (TradeEntity t : trades) {
            // Fields other than the name are written as they are, so a null text field appears as
            // the word null.
            csvData.append(t.symbol).append(",")
                    .append(t.name != null && t.name.contains(",") ? '"' + t.name.replace("\"", "\"\"") + '"' : t.name).append(",")
                    .append(t.action).append(",")
                    .append(t.type).append(",")
                    .append(t.quantity).append(",")
                    .append(t.price).append(",")
                    .append(t.total).append(",")
                    .append(t.timestamp).append("\n");
        }

        try {
            // The subfolders are created on the first export, and if they cannot be made the
            // export stops with a toast.
            File exportDir = new File(requireContext().getExternalFilesDir(null), "BrokingApp/Exports");
            if (!exportDir.exists()) {
                if (!exportDir.mkdirs()) {
                    Toast.makeText(requireContext(), "Failed to create export directory", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The millisecond time in the name gives each export its own file instead of
            // overwriting the previous one.
            String fileName = "trades_export_" + System.currentTimeMillis() + ".csv";
            File file = new File(exportDir, fileName);

            // try-with-resources closes the writer before the file is shared, so the receiving app
            // reads the complete content.
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(csvData.toString());
            }

            // The authority string must match the app's declared FileProvider, and that provider's
            // paths must cover this folder, or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(requireContext(), "com.example.brokingapp.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The read grant lets the chosen app open the content URI without holding any storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Export Trades"));
        } catch (IOException e) {
            // Only write errors reach this catch; the toast shows their message and the trace is
            // logged.
            Toast.makeText(requireContext(), "Error exporting CSV: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
