/*
 * RecyclerView that adds row menus, row clicks and load-more to any adapter. setAdapter keeps the
 * caller's adapter for getAdapter and, unless it is already a SwipeMenuAdapter, installs a
 * MenuWrapper. The MenuWrapper passes every call through and swaps each new holder's itemView for
 * a SwipeMenuLayout built by wrapItem. A child-attach listener installs row click handling while
 * an item listener is set. A scroll listener fires the load-more listener once each time the last
 * item comes into view while scrolling down.
 */
package com.evlavo.swipe;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 支持侧滑菜单、列表项点击与滑到底部加载更多的 RecyclerView。普通适配器由内部的包装适配器
 * 给列表项包上菜单，getAdapter() 仍返回设置的适配器
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Remembers whether the last item was visible at the previous downward scroll, so onLoadMore
     * fires once per arrival at the end.
     */
    private boolean loadMoreFired;
    /**
     * The adapter the caller passed, which may differ from the one RecyclerView actually uses.
     */
    private Adapter userAdapter;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // only a list with an item listener takes the rows' clicks; others keep the adapter's own
                if (itemClickListener == null) {
                    return;
                }
                // Set again on each attach, so a recycled row gets a listener that reads its
                // current position at click time.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getChildAdapterPosition(v);
                        // Skips rows that have no adapter position, such as a row being removed.
                        if (itemClickListener != null && position != NO_POSITION) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and other layout managers leave loadMoreFired unchanged.
                if (dy > 0 && loadMoreListener != null && getLayoutManager() instanceof LinearLayoutManager) {
                    // Example: with 20 items, item 19 being visible counts as the end. After 10
                    // more items are appended, the next downward scroll sees 19 != 29 and clears
                    // the flag, so reaching item 29 fires again.
                    boolean atEnd = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1;
                    if (atEnd && !loadMoreFired) {
                        loadMoreListener.onLoadMore();
                    }
                    loadMoreFired = atEnd;
                }
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        userAdapter = adapter;
        // A SwipeMenuAdapter wraps its own rows through wrapItem, so only other adapters get a
        // MenuWrapper; null clears the adapter.
        super.setAdapter(adapter == null || adapter instanceof SwipeMenuAdapter ? adapter : new MenuWrapper(adapter));
    }

    @Override
    public Adapter getAdapter() {
        // Callers get back the adapter they set, not the wrapper RecyclerView holds.
        return userAdapter;
    }

    /** 有菜单创建器时把内容控件包进 SwipeMenuLayout */
    View wrapItem(View content, int viewType) {
        // Without a creator, rows stay unwrapped and no menus appear.
        if (menuCreator == null) {
            return content;
        }
        SwipeMenu left = new SwipeMenu(null, 0);
        SwipeMenu right = new SwipeMenu(null, 1);
        // The creator runs once per created row, receiving fresh empty menus and the row's view
        // type.
        menuCreator.onCreateMenu(left, right, viewType);
        if (left.getMenuItems().isEmpty() && right.getMenuItems().isEmpty()) {
            return content;
        }
        SwipeMenuLayout layout = new SwipeMenuLayout(getContext());
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setup(content, left, right, new SwipeMenuLayout.MenuClickHandler() {
            @Override
            public void onMenuClick(SwipeMenuLayout layout, int direction, int index) {
                if (menuItemClickListener != null) {
                    // The adapter position is looked up at click time, so it reflects any moves
                    // since the row was created.
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(layout, direction, index,
                            getChildAdapterPosition(layout)));
                }
            }
        });
        return layout;
    }

    /**
     * 把普通适配器的列表项包上菜单（替换 ViewHolder 的 itemView），其余全部交给原适配器
     */
    @SuppressWarnings("unchecked")
    private class MenuWrapper extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer;

        MenuWrapper(Adapter inner) {
            this.inner = inner;
            // Stable ids are copied once here, so the inner adapter's setting must be fixed before
            // setAdapter is called.
            setHasStableIds(inner.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Moves are turned into a full refresh.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            View wrapped = wrapItem(holder.itemView, viewType);
            // Only a row that actually received menus needs its itemView replaced.
            if (wrapped != holder.itemView) {
                try {
                    // itemView is a final field with no setter, so it is swapped through
                    // reflection; if that fails, the row keeps its unwrapped view and shows no
                    // menu.
                    Field itemView = ViewHolder.class.getDeclaredField("itemView");
                    itemView.setAccessible(true);
                    itemView.set(holder, wrapped);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The observer is registered only while attached, so the inner adapter's notify calls
            // reach the list through this wrapper and stop after detaching.
            inner.registerAdapterDataObserver(observer);
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            inner.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return inner.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }
    }
}
